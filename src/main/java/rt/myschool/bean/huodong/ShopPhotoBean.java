/*
 * Holds one photo's URL behind the lower-case geturl and seturl accessors.
 */
package rt.myschool.bean.huodong;

/**
 * 功能：学校环境照片集合
 */

public class ShopPhotoBean {

    String url;//url 地址

    public String geturl() {
        return url;
    }

    public void seturl(String url) {
        this.url = url;
    }
}
