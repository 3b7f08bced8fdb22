package rt.myschool.bean.huodong;

/** One coupon (experience ticket) of a course, and whether the current child has received it. */
public class CouponInfoBean {
    private String goodName;
    private String goodImg;
    private String storeName;
    private String storeAddress;
    private String beginTime;
    private String endTime;
    /** "1" once the child has received it. */
    private String isGet;

    public String getGoodName() {
        return goodName;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsGet() {
        return isGet;
    }
}
