/*
 * Holds two lists of per-class attendance records and defines two nested record types that share
 * the same seventeen String fields. Both outer lists are declared with AttendanceCheckListBean
 * elements. The lists and every record field start null and are replaced wholesale by their
 * setters; no method copies, sorts, filters or totals anything. Counts, dates and flags are all
 * text, so any arithmetic or comparison needs the caller to parse the values first.
 */
package rt.myschool.bean.wode;

import java.util.List;

public class TeacherAttenClassBean {
    /**
     * The getter returns the same List instance that the setter received, so changes made through
     * any holder of that list are visible through this bean.
     */
    private List<AttendanceCheckListBean> attendanceCheckList;
    /**
     * Declared with the same element type as attendanceCheckList, so both lists accept the same
     * record objects, and one instance could appear in both.
     */
    private List<AttendanceCheckListBean> attendanceScheduleList;

    /**
     * Returns null until setAttendanceCheckList runs, so callers should guard before iterating.
     */
    public List<AttendanceCheckListBean> getAttendanceCheckList() {
        return attendanceCheckList;
    }

    public void setAttendanceCheckList(List<AttendanceCheckListBean> attendanceCheckList) {
        this.attendanceCheckList = attendanceCheckList;
    }

    public List<AttendanceCheckListBean> getAttendanceScheduleList() {
        return attendanceScheduleList;
    }

    public void setAttendanceScheduleList(List<AttendanceCheckListBean> attendanceScheduleList) {
        this.attendanceScheduleList = attendanceScheduleList;
    }

    /**
     * Being static, instances need no enclosing TeacherAttenClassBean. It carries the same
     * seventeen fields as AttendanceCheckListBean but is a distinct type, so neither can be
     * assigned or cast to the other.
     */
    public static class AttendanceScheduleListBean {

        private String id;
        private String classId;
        private String gradeName;
        private String fullClassName;
        /**
         * checkDate and checkDateName are stored independently; nothing keeps the name consistent
         * with the date.
         */
        private String checkDate;
        private String checkDateName;
        /**
         * attendanceTimeType is raw text; this class defines no set of allowed values.
         */
        private String attendanceTimeType;
        private String isCheck;
        /**
         * The total fields are counts kept as String, so summing or comparing them requires
         * parsing, and Integer.parseInt throws NumberFormatException on a null or non-numeric
         * value.
         */
        private String classTotal;
        private String normalTotal;
        private String delayTotal;
        private String leaveTotal;
        private String askTotal;
        private String truancyTotal;
        private String schoolId;
        private String createTime;
        /**
         * checkTime and createTime are separate strings, and no ordering between them is enforced.
         */
        private String checkTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getFullClassName() {
            return fullClassName;
        }

        public void setFullClassName(String fullClassName) {
            this.fullClassName = fullClassName;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getCheckDateName() {
            return checkDateName;
        }

        public void setCheckDateName(String checkDateName) {
            this.checkDateName = checkDateName;
        }

        public String getAttendanceTimeType() {
            return attendanceTimeType;
        }

        public void setAttendanceTimeType(String attendanceTimeType) {
            this.attendanceTimeType = attendanceTimeType;
        }

        /**
         * Despite the "is" prefix, this returns the String unchanged rather than a boolean, so
         * callers compare its text themselves and must handle null.
         */
        public String isIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getClassTotal() {
            return classTotal;
        }

        public void setClassTotal(String classTotal) {
            this.classTotal = classTotal;
        }

        public String getNormalTotal() {
            return normalTotal;
        }

        public void setNormalTotal(String normalTotal) {
            this.normalTotal = normalTotal;
        }

        public String getDelayTotal() {
            return delayTotal;
        }

        public void setDelayTotal(String delayTotal) {
            this.delayTotal = delayTotal;
        }

        public String getLeaveTotal() {
            return leaveTotal;
        }

        public void setLeaveTotal(String leaveTotal) {
            this.leaveTotal = leaveTotal;
        }

        public String getAskTotal() {
            return askTotal;
        }

        public void setAskTotal(String askTotal) {
            this.askTotal = askTotal;
        }

        public String getTruancyTotal() {
            return truancyTotal;
        }

        public void setTruancyTotal(String truancyTotal) {
            this.truancyTotal = truancyTotal;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }
    }

    /**
     * This is the element type of both outer lists. It is field-for-field identical to
     * AttendanceScheduleListBean, so adding or renaming a field here does not carry over to that
     * type.
     */
    public static class AttendanceCheckListBean {

        private String id;
        private String classId;
        private String gradeName;
        private String fullClassName;
        private String checkDate;
        private String checkDateName;
        private String attendanceTimeType;
        /**
         * isCheck is text; its accessor isIsCheck below returns it as stored.
         */
        private String isCheck;
        /**
         * classTotal and the five totals after it are strings, so any comparison between these
         * counts is left to callers after parsing.
         */
        private String classTotal;
        private String normalTotal;
        private String delayTotal;
        private String leaveTotal;
        private String askTotal;
        private String truancyTotal;
        /**
         * schoolId and classId are separate strings, and nothing here relates one to the other.
         */
        private String schoolId;
        private String createTime;
        private String checkTime;

        /**
         * Each accessor pair reads or overwrites one field with no side effect, so setting a value
         * twice keeps only the last one.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getFullClassName() {
            return fullClassName;
        }

        public void setFullClassName(String fullClassName) {
            this.fullClassName = fullClassName;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getCheckDateName() {
            return checkDateName;
        }

        public void setCheckDateName(String checkDateName) {
            this.checkDateName = checkDateName;
        }

        public String getAttendanceTimeType() {
            return attendanceTimeType;
        }

        public void setAttendanceTimeType(String attendanceTimeType) {
            this.attendanceTimeType = attendanceTimeType;
        }

        /**
         * Returns the raw isCheck string; a null field yields null, and no boolean conversion
         * happens.
         */
        public String isIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getClassTotal() {
            return classTotal;
        }

        public void setClassTotal(String classTotal) {
            this.classTotal = classTotal;
        }

        public String getNormalTotal() {
            return normalTotal;
        }

        public void setNormalTotal(String normalTotal) {
            this.normalTotal = normalTotal;
        }

        public String getDelayTotal() {
            return delayTotal;
        }

        public void setDelayTotal(String delayTotal) {
            this.delayTotal = delayTotal;
        }

        public String getLeaveTotal() {
            return leaveTotal;
        }

        public void setLeaveTotal(String leaveTotal) {
            this.leaveTotal = leaveTotal;
        }

        public String getAskTotal() {
            return askTotal;
        }

        public void setAskTotal(String askTotal) {
            this.askTotal = askTotal;
        }

        public String getTruancyTotal() {
            return truancyTotal;
        }

        public void setTruancyTotal(String truancyTotal) {
            this.truancyTotal = truancyTotal;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }
    }
}
