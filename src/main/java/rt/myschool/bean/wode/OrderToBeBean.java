/*
 * Three private string fields exposed through getters only. Nothing in this class assigns them, so
 * they stay null unless set from outside the class.
 */
package rt.myschool.bean.wode;

/** One order not used yet. */
public class OrderToBeBean {
    private String ticketUseId;
    private String goodName;
    private String storeName;

    public String getTicketUseId() {
        return ticketUseId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getStoreName() {
        return storeName;
    }
}
