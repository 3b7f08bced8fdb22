/*
 * Groups a list of QuanZiDongTai_QuanZiBean entries under one time string. The list is stored and
 * returned by reference, with no copy made.
 */
package rt.myschool.bean.wode;

import java.util.List;

public class QuanZiDongTaiBean {
    private String time;
    private List<QuanZiDongTai_QuanZiBean> QuanZiBeanList;

    public List<QuanZiDongTai_QuanZiBean> getQuanZiBeanList() {
        return QuanZiBeanList;
    }

    public void setQuanZiBeanList(List<QuanZiDongTai_QuanZiBean> quanZiBeanList) {
        QuanZiBeanList = quanZiBeanList;
    }

    public QuanZiDongTaiBean(String time, List<QuanZiDongTai_QuanZiBean> quanZiBeanList) {
        this.time = time;
        QuanZiBeanList = quanZiBeanList;
    }

    public String getTime() {

        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Leaves the list null; set it with setQuanZiBeanList before reading it.
     */
    public QuanZiDongTaiBean(String time) {
        this.time = time;

    }
}
