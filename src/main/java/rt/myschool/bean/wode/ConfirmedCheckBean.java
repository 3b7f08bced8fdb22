/*
 * Holds one student's attendance for a date: class and grade names, student id, number, name and
 * image, a normal flag, a time type and the list of log entries. The outer class and its nested
 * log type both implement Serializable, so the whole object can go through Java serialization.
 */
package rt.myschool.bean.wode;

import java.io.Serializable;
import java.util.List;

public class ConfirmedCheckBean implements Serializable {
    private String attendanceTimeType;
    private String checkDate;
    private String className;
    private String gradeName;
    /**
     * isNormal is a String, not a boolean, so any test on it must compare text and allow for null.
     */
    private String isNormal;
    /**
     * Java serialization walks this list, so its element type must be Serializable too, as it is.
     * An element that was not serializable would raise NotSerializableException when the bean is
     * written.
     */
    private List<StudentAttendanceLogListBean> studentAttendanceLogList;
    private String studentId;
    private String studentImg;
    private String studentName;
    private String studentNo;

    public String getAttendanceTimeType() {
        return attendanceTimeType;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getClassName() {
        return className;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getIsNormal() {
        return isNormal;
    }

    public List<StudentAttendanceLogListBean> getStudentAttendanceLogList() {
        return studentAttendanceLogList;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentImg() {
        return studentImg;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentNo() {
        return studentNo;
    }

    /**
     * Distinct from the same-named nested types in NoCheckAttendanceListBean and
     * StudentDayClockBean, so rows of one type cannot be passed where another is expected. Unlike
     * the NoCheck rows, it carries attendanceTimeType and no student fields.
     */
    public static class StudentAttendanceLogListBean implements Serializable {
        private String attendanceTimeType;
        private String checkStatus;
        private String checkinTime;
        private String checkoutTime;
        private String remark;

        public String getAttendanceTimeType() {
            return attendanceTimeType;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getCheckinTime() {
            return checkinTime;
        }

        public String getCheckoutTime() {
            return checkoutTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
