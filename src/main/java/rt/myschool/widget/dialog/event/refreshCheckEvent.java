/*
 * Pairs one student attendance log entry with an int position, both set at construction. The bean
 * is held by reference, so later changes to it show through getBean.
 */
package rt.myschool.widget.dialog.event;

import rt.myschool.bean.wode.NoCheckAttendanceListBean;

public class refreshCheckEvent {
    private NoCheckAttendanceListBean.StudentAttendanceLogListBean bean;
    private int position;

    public refreshCheckEvent(NoCheckAttendanceListBean.StudentAttendanceLogListBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    public NoCheckAttendanceListBean.StudentAttendanceLogListBean getBean() {
        return bean;
    }

    public int getPosition() {
        return position;
    }
}
