/*
 * Wraps a list of SendValueBean entries. The no-argument constructor leaves the list null until
 * setSendValueBeen is called. The list is stored and returned by reference, so edits through it
 * are shared.
 */
package rt.myschool.bean.user;

import java.util.List;

import rt.myschool.bean.SendValueBean;

/**
 * 功能：作业管理用的实体
 */

public class ZuoYeManageBean {

    List<SendValueBean> sendValueBeen;

    public ZuoYeManageBean(List<SendValueBean> sendValueBeen) {
        this.sendValueBeen = sendValueBeen;
    }

    public ZuoYeManageBean() {
    }

    public List<SendValueBean> getSendValueBeen() {
        return sendValueBeen;
    }

    public void setSendValueBeen(List<SendValueBean> sendValueBeen) {
        this.sendValueBeen = sendValueBeen;
    }
}
