/*
 * Pairs a banner's image address with a second url, both read through getters only.
 */
package rt.myschool.bean.xiaoyuan;

public class bannerListBean {
    private String imgUrl;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
