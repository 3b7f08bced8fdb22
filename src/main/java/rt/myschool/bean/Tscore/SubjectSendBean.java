/*
 * Describes one subject by name with four independent check flags and an optional id; it
 * implements Serializable.
 */
package rt.myschool.bean.Tscore;

import java.io.Serializable;

public class SubjectSendBean implements Serializable {
    /**
     * The four flags are separate booleans, all false on construction; setting one does not change
     * the others.
     */
    private boolean check;
    private boolean check2;
    private boolean check3;
    private boolean check4;
    private String subjectId;
    private String subjectName;

    /**
     * Only subjectName is set here and it has no setter, so it stays fixed for the object's life;
     * subjectId stays null until setSubjectId is called.
     */
    public SubjectSendBean(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isCheck2() {
        return check2;
    }

    public void setCheck2(boolean check2) {
        this.check2 = check2;
    }

    public boolean isCheck3() {
        return check3;
    }

    public void setCheck3(boolean check3) {
        this.check3 = check3;
    }

    public boolean isCheck4() {
        return check4;
    }

    public void setCheck4(boolean check4) {
        this.check4 = check4;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
