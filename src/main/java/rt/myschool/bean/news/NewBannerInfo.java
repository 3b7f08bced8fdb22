/*
 * Describes a banner by id, picture URL, link address and status, each readable and writable.
 */
package rt.myschool.bean.news;

public class NewBannerInfo {
    private String addressUrl;
    private int id;
    private String picUrl;
    private int status;

    /**
     * Fills every field; the full constructor takes id first and addressUrl third, after picUrl.
     */
    public NewBannerInfo(int id, String picUrl, String addressUrl, int status) {
        this.id = id;
        this.picUrl = picUrl;
        this.addressUrl = addressUrl;
        this.status = status;
    }

    /**
     * Sets only picUrl, so id and status stay 0 and addressUrl stays null, and a banner built this
     * way carries no link.
     */
    public NewBannerInfo(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
