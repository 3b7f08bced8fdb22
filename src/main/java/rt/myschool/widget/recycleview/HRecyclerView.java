package rt.myschool.widget.recycleview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rt.myschool.R;

/**
 * A score table wider than the screen: a header row (the student column, then the given titles)
 * over a list of rows, all of which scroll sideways together. The rows come from the adapter and
 * use cells of the same width as the header.
 */
public class HRecyclerView extends HorizontalScrollView {

    private final LinearLayout header;
    private final RecyclerView list;

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        header = new LinearLayout(context);
        header.setBackgroundResource(R.color.line);
        table.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        table.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(table, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The column titles after the student column; an empty title leaves its column unnamed. */
    public void setHeaderListData(String[] titles) {
        header.removeAllViews();
        addTitle(getResources().getString(R.string.widget_student_name));
        for (String title : titles) {
            addTitle(title);
        }
    }

    private void addTitle(String title) {
        TextView cell = new TextView(getContext());
        cell.setText(title);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setTypeface(Typeface.DEFAULT_BOLD);
        cell.setTextColor(getResources().getColor(R.color.black_on));
        cell.setBackgroundResource(R.color.bg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.widget_panel_cell_width),
                getResources().getDimensionPixelSize(R.dimen.widget_panel_cell_height));
        params.setMargins(0, 0, 1, 1);
        header.addView(cell, params);
    }

    /**
     * Shows the rows; on the first load the table starts at its left edge, on a reload it stays
     * where the user scrolled it.
     */
    public void setAdapter(RecyclerView.Adapter adapter, boolean isFirstLoad) {
        list.setAdapter(adapter);
        if (isFirstLoad) {
            scrollTo(0, 0);
        }
    }
}
