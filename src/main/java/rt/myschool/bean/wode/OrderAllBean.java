package rt.myschool.bean.wode;

/** One order (a received coupon) in the list of all orders. */
public class OrderAllBean {
    private String ticketUseId;
    private String goodName;
    private String storeName;
    /** "0" not used yet, "1" used. */
    private String useStatus;
    /** The order's review, "" before it is reviewed. */
    private String reviewId;

    public String getTicketUseId() {
        return ticketUseId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getReviewId() {
        return reviewId;
    }
}
