/*
 * Holds one class's attendance summary: counts for several outcomes, the class total, clock-in
 * start and clock-out end times, a time type and a remark.
 */
package rt.myschool.bean.wode;

public class ClassDayBean {
    /**
     * Every count here is a String, so summing or comparing needs parsing. Integer.parseInt on a
     * null or empty count throws NumberFormatException, so check for those first.
     */
    private String askTotal;
    private String attendanceTimeType;
    private String classTotal;
    private String clockInStartTime;
    private String clockOutEndTime;
    private String delayTotal;
    private String leaveTotal;
    private String normalTotal;
    private String remark;
    private String truancyTotal;

    public String getAskTotal() {
        return askTotal;
    }

    public String getAttendanceTimeType() {
        return attendanceTimeType;
    }

    public String getClassTotal() {
        return classTotal;
    }

    public String getClockInStartTime() {
        return clockInStartTime;
    }

    public String getClockOutEndTime() {
        return clockOutEndTime;
    }

    public String getDelayTotal() {
        return delayTotal;
    }

    public String getLeaveTotal() {
        return leaveTotal;
    }

    public String getNormalTotal() {
        return normalTotal;
    }

    public String getRemark() {
        return remark;
    }

    public String getTruancyTotal() {
        return truancyTotal;
    }
}
