/*
 * Mutable holder for seven properties of one class entry, six String and one Object, each read and
 * written through a getter/setter pair with no checks. Every field starts null, and setters
 * overwrite without validation or conversion.
 */
package rt.myschool.bean.banpai;

public class ClassInfoListBean {

    private String classId;
    /**
     * Spelled classname here, unlike className in ClassDetailBean, so code copying values between
     * the two beans must map these names by hand.
     */
    private String classname;
    private String classLogo;
    private String classAtmosphere;
    /**
     * Declared Object rather than String, so the getter can return any type; callers should check
     * with instanceof, and guard against null, before casting or calling toString.
     */
    private Object classIntroduce;
    private String classMotto;
    private String classRegulations;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getClassLogo() {
        return classLogo;
    }

    public void setClassLogo(String classLogo) {
        this.classLogo = classLogo;
    }

    public String getClassAtmosphere() {
        return classAtmosphere;
    }

    public void setClassAtmosphere(String classAtmosphere) {
        this.classAtmosphere = classAtmosphere;
    }

    public Object getClassIntroduce() {
        return classIntroduce;
    }

    public void setClassIntroduce(Object classIntroduce) {
        this.classIntroduce = classIntroduce;
    }

    public String getClassMotto() {
        return classMotto;
    }

    public void setClassMotto(String classMotto) {
        this.classMotto = classMotto;
    }

    public String getClassRegulations() {
        return classRegulations;
    }

    public void setClassRegulations(String classRegulations) {
        this.classRegulations = classRegulations;
    }
}
