/*
 * Holds one student's name and image with that student's attendance log entries. Each entry gives
 * a time type, a status, clock-in and clock-out times and a remark.
 */
package rt.myschool.bean.wode;

import java.util.List;

public class StudentDayClockBean {
    /**
     * Returned by reference without a copy, so callers share the stored list, which is null when
     * never set.
     */
    private List<StudentAttendanceLogListBean> studentAttendanceLogList;
    private String studentImg;
    private String studentName;

    public List<StudentAttendanceLogListBean> getStudentAttendanceLogList() {
        return studentAttendanceLogList;
    }

    public String getStudentImg() {
        return studentImg;
    }

    public String getStudentName() {
        return studentName;
    }

    /**
     * Has the same fields as ConfirmedCheckBean's nested log type but is a separate class that
     * does not implement Serializable. These rows therefore cannot be written with Java
     * serialization.
     */
    public static class StudentAttendanceLogListBean {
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
