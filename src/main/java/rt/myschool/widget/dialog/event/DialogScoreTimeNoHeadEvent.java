/*
 * Carries a single string payload, stored and returned unchanged.
 */
package rt.myschool.widget.dialog.event;

public class DialogScoreTimeNoHeadEvent {
    private String dataSource;

    public DialogScoreTimeNoHeadEvent(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSource() {
        return dataSource;
    }
}
