/*
 * Wraps one list of reviews typed as ShopAllBean.ReviewListBean, so its entries share that class's
 * fields.
 */
package rt.myschool.bean.huodong;

import java.util.List;

/** One page of a shop's reviews. */
public class ShopComment {

    private List<ShopAllBean.ReviewListBean> data;

    public List<ShopAllBean.ReviewListBean> getData() {
        return data;
    }

    public static class ImgUrlListBean {
        private String pathName;

        public String getPathName() {
            return pathName;
        }
    }
}
