/*
 * Groups a list of banner entries with a list of notices; both are returned as stored and are null
 * when absent.
 */
package rt.myschool.bean.xiaoyuan;

import java.util.List;

public class HomeBean {
    private List<bannerListBean> bannerList;
    private List<NoticeBean> noticsList;

    public List<bannerListBean> getBannerList() {
        return bannerList;
    }

    public List<NoticeBean> getNoticsList() {
        return noticsList;
    }
}
