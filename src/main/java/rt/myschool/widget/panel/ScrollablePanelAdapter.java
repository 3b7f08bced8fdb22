package rt.myschool.widget.panel;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.Tscore.ScoreAllBean;

/**
 * The whole-class score table: the corner holds the title, the header row the subjects, the first
 * column the students and the body each student's scores, one column per subject.
 */
public class ScrollablePanelAdapter extends PanelAdapter {
    private final Activity activity;
    private String titleStr = "";
    private List<String> roomInfoList = new ArrayList<>();
    private List<ScoreAllBean.DataBean.TableTileBean> dateInfoList = new ArrayList<>();
    private List<List<String>> ordersList = new ArrayList<>();

    /** classId, term and examType identify the table; the cells need only the activity. */
    public ScrollablePanelAdapter(String classId, String term, String examType, Activity activity) {
        this.activity = activity;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    /** The first column: one student name per row. */
    public void setRoomInfoList(List<String> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    /** The header row: one subject per column. */
    public void setDateInfoList(List<ScoreAllBean.DataBean.TableTileBean> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    /** The body: one list of cells per student, in subject order. */
    public void setOrdersList(List<List<String>> ordersList) {
        this.ordersList = ordersList;
    }

    @Override
    public int getRowCount() {
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return dateInfoList.size() + 1;
    }

    @Override
    public View getCellView(ViewGroup parent, int row, int column) {
        String text;
        if (row == 0) {
            text = column == 0 ? titleStr : dateInfoList.get(column - 1).getSubjectName();
        } else if (column == 0) {
            text = roomInfoList.get(row - 1);
        } else {
            List<String> cells = row - 1 < ordersList.size() ? ordersList.get(row - 1) : null;
            text = cells != null && column - 1 < cells.size() ? cells.get(column - 1) : "";
        }
        TextView cell = new TextView(activity);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setTextColor(activity.getResources().getColor(R.color.black_on));
        cell.setBackgroundResource(row == 0 || column == 0 ? R.color.line : R.color.white);
        if (row == 0) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return cell;
    }
}
