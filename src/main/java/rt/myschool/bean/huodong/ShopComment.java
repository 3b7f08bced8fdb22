package rt.myschool.bean.huodong;

public class ShopComment {

    public static class ImgUrlListBean {
        private String pathName;

        public String getPathName() {
            return pathName;
        }
    }
}
