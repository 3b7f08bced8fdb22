package rt.myschool.bean.wode;

/** One used order that waits for its review. */
public class OrderFinishBean {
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
