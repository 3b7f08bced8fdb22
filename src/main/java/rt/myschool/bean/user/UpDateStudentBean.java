/*
 * Exposes a student's idCard and studentImg strings, with no setters.
 */
package rt.myschool.bean.user;

public class UpDateStudentBean {
    private String idCard;
    private String studentImg;

    public String getIdCard() {
        return idCard;
    }

    public String getStudentImg() {
        return studentImg;
    }
}
