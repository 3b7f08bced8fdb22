/*
 * Same fields and accessors as the per-record attendance bean but with no shared base type, so a
 * change to the record's shape must be made in both classes. All values are unvalidated strings
 * that stay null until set.
 */
package rt.myschool.bean.wode;

public class AttendanceMonthBean {

  private String id;
        private  String ecardId;
        private  String studentId;

    /**
     * Held as a string id, like the other identifiers, with no format check.
     */
    private String rfidMachineId;
    private String clockStatus;
    /**
     * Stored separately from clockTime; this class computes nothing from the two timestamps.
     */
    private String createTime;
    private String clockTime;//打卡时间
    /**
     * Stored as given; it is not looked up from studentId.
     */
    private String studentName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEcardId() {
        return ecardId;
    }

    public void setEcardId(String ecardId) {
        this.ecardId = ecardId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getRfidMachineId() {
        return rfidMachineId;
    }

    public void setRfidMachineId(String rfidMachineId) {
        this.rfidMachineId = rfidMachineId;
    }

    public String getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(String clockStatus) {
        this.clockStatus = clockStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getClockTime() {
        return clockTime;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
