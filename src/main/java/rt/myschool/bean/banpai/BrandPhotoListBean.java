/*
 * Holds a title and a photoId; the constructor sets only the title and photoId has no setter, so
 * objects built here keep a null photoId.
 */
package rt.myschool.bean.banpai;

public class BrandPhotoListBean {
    private String photoId;
    private String title;

    public BrandPhotoListBean(String title) {
        this.title = title;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getTitle() {
        return title;
    }
}
