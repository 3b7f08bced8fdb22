/*
 * Wraps one adress string, fixed by the constructor, then only readable.
 */
package rt.myschool.bean.huodong;

public class RightBean {
    private String adress;

    public RightBean(String adress) {
        this.adress = adress;
    }

    public String getAdress() {
        return adress;
    }
}
