package rt.myschool.widget.panel;

import android.app.Activity;
import android.content.Intent;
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
import rt.myschool.ui.wode.Tscore.AppraiseScoreActivity;

/**
 * The whole-class score table: the corner holds the title, the header row the subjects, the first
 * column the students and the body each student's scores, one column per subject. A row may carry
 * one cell past the last column, the student's id: then the student's name and last cell (the
 * comment) open AppraiseScoreActivity to comment on that student for this exam.
 */
public class ScrollablePanelAdapter extends PanelAdapter {
    private final Activity activity;
    private final String classId;
    private final String term;
    private final String examType;
    private String titleStr = "";
    private List<String> roomInfoList = new ArrayList<>();
    private List<ScoreAllBean.DataBean.TableTileBean> dateInfoList = new ArrayList<>();
    private List<List<String>> ordersList = new ArrayList<>();

    /** classId, term and examType identify the table; a comment on a student is for them. */
    public ScrollablePanelAdapter(String classId, String term, String examType, Activity activity) {
        this.activity = activity;
        this.classId = classId;
        this.term = term;
        this.examType = examType;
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
        final List<String> cells = row > 0 && row - 1 < ordersList.size() ? ordersList.get(row - 1) : null;
        int last = dateInfoList.size() - 1;
        if (cells != null && last >= 0 && cells.size() > dateInfoList.size() && (column == 0 || column - 1 == last)) {
            final String studentId = cells.get(dateInfoList.size());
            final String comment = cells.get(last);
            cell.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, AppraiseScoreActivity.class);
                    intent.putExtra("appraise", comment);
                    intent.putExtra("id", studentId);
                    intent.putExtra("classId", classId);
                    intent.putExtra("term", term);
                    intent.putExtra("examType", examType);
                    intent.putExtra("appraiseType", "1");
                    activity.startActivity(intent);
                }
            });
        }
        return cell;
    }
}
