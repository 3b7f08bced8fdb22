package rt.myschool.bean.wode;

/** One order: the received coupon, its course and shop, its state and review. */
public class OrderDetailBean {
    private String ticketUseId;
    private String ticketNo;
    private String expTicketId;
    private String goodId;
    private String goodName;
    private String goodImg;
    private String storeId;
    private String storeName;
    /** "0" not used yet, "1" used. */
    private String useStatus;
    /** The order's review, "" before it is reviewed. */
    private String reviewId;

    public String getTicketNo() {
        return ticketNo;
    }

    public String getExpTicketId() {
        return expTicketId;
    }

    public String getGoodId() {
        return goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public String getStoreId() {
        return storeId;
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
