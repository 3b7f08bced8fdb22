/*
 * Pairs a subject id with its subjectName, both strings with getters and setters.
 */
package rt.myschool.bean.fabu;

public class KemuBean {
    private String id;
    private String subjectName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
