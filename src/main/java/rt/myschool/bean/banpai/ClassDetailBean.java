/*
 * Mutable holder for six String properties of one class record, each read and written through a
 * getter/setter pair that stores and returns the value unchanged. Nothing validates, trims or
 * links the fields, so any of them may be null, empty or inconsistent with the others. Each field
 * stays null until its setter runs, and passing null to a setter clears it.
 */
package rt.myschool.bean.banpai;

public class ClassDetailBean {

    private String className;
    private String classLogo;
    private String classAtmosphere;
    private String classMotto;
    private String classIntroduce;
    private String classRegulations;

    /**
     * Getters hand back the stored reference as is, so callers must handle null before using the
     * text.
     */
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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

    public String getClassMotto() {
        return classMotto;
    }

    public void setClassMotto(String classMotto) {
        this.classMotto = classMotto;
    }

    public String getClassIntroduce() {
        return classIntroduce;
    }

    public void setClassIntroduce(String classIntroduce) {
        this.classIntroduce = classIntroduce;
    }

    public String getClassRegulations() {
        return classRegulations;
    }

    public void setClassRegulations(String classRegulations) {
        this.classRegulations = classRegulations;
    }
}
