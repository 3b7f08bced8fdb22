/*
 * Carries a list of SubjectSendBean items as its payload. The list is stored and returned as
 * given, not copied.
 */
package rt.myschool.widget.dialog.event;

import java.util.List;

import rt.myschool.bean.Tscore.SubjectSendBean;

public class DialogScoreTimeEvent {
    private List<SubjectSendBean> dataSource;

    public DialogScoreTimeEvent(List<SubjectSendBean> dataSource) {
        this.dataSource = dataSource;
    }

    public List<SubjectSendBean> getDataSource() {
        return dataSource;
    }
}
