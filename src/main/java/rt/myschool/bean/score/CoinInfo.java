/*
 * Twelve public String fields and no methods; callers read and assign them directly, and each one
 * starts null.
 */
package rt.myschool.bean.score;

public class CoinInfo {
    public String name;
    public String sheng;
    public String shuxue;
    public String yuwen ;
    public String wuli;
    public String yingyu;
    public String hua;
    public String caozuo;
    public String banpai;
    public String nianpai;
    public String pingjia;
    public String zong;
}
