/*
 * Holds a class's attendance log rows for one date and time type, with class and grade names.
 * Unlike the other attendance beans here, its rows expose setters for status and remark, so rows
 * can be edited in place.
 */
package rt.myschool.bean.wode;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested row type implements Serializable and this outer class does not, so single rows
 * can be serialized but the whole bean cannot.
 */
public class NoCheckAttendanceListBean {
    private String attendanceTimeType;
    private String checkDate;
    private String className;
    private String gradeName;
    /**
     * Returns the stored list itself, so rows changed through their setters are changed inside
     * this bean as well.
     */
    private List<StudentAttendanceLogListBean> studentAttendanceLogList;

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

    public List<StudentAttendanceLogListBean> getStudentAttendanceLogList() {
        return studentAttendanceLogList;
    }

    /**
     * Each row carries the student's name, number and image, which ConfirmedCheckBean keeps once
     * at top level instead.
     */
    public static class StudentAttendanceLogListBean implements Serializable {
        // Not read by the app; kept so the log's id goes back to the server in the update batch.
        private String id;
        private String checkStatus;
        private String checkinTime;
        private String checkoutTime;
        private String remark;
        private String studentImg;
        private String studentName;
        private String studentNo;

        public String getCheckStatus() {
            return checkStatus;
        }

        /**
         * This and setRemark are the only mutators in the row type; every other row field keeps
         * whatever value it was given.
         */
        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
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

        public void setRemark(String remark) {
            this.remark = remark;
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
    }
}
