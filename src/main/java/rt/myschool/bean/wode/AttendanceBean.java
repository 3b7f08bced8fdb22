/*
 * One attendance record kept entirely as strings: record, card, student and RFID machine ids, a
 * clock status, two timestamps and the student name. No field is parsed or validated, so every
 * value keeps whatever text it was set with and stays null until set.
 */
package rt.myschool.bean.wode;

public class AttendanceBean {
       private String id;
        private  String ecardId;
        private  String studentId;

    private String rfidMachineId;
    /**
     * Stored as plain text; this class enforces no set of allowed status values.
     */
    private String clockStatus;
    /**
     * Kept separate from clockTime; neither is derived from the other here.
     */
    private String createTime;
    private String clockTime;//打卡时间
    /**
     * Stored alongside studentId with no check that the two match.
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
