/*
 * Builds a table from a PanelAdapter whose row 0 and column 0 stay in place while the rest
 * scrolls. The constructor lays out a top strip (the corner cell, then a sideways scroller holding
 * the header row) over a vertical ScrollView that holds the first column beside a second sideways
 * scroller holding the body. The two sideways scrollers are partners, so moving either moves the
 * other. The first column and the body scroll up and down together because they share one
 * ScrollView. notifyDataSetChanged must be called after setPanelAdapter for anything to show.
 */
package rt.myschool.widget.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import rt.myschool.R;

/**
 * A table whose first row and first column stay in place: the header row scrolls only sideways,
 * the first column only up and down, and the body both ways, kept in line with them. All cells
 * share one size.
 */
public class ScrollablePanel extends LinearLayout {

    private PanelAdapter panelAdapter;
    /**
     * The four cell containers are emptied and refilled on every rebuild; all other views are made
     * once in the constructor.
     */
    private final LinearLayout corner;
    private final LinearLayout header;
    private final LinearLayout firstColumn;
    private final LinearLayout body;
    private final SyncScrollView headerScroll;
    private final SyncScrollView bodyScroll;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.line);

        LinearLayout top = new LinearLayout(context);
        corner = new LinearLayout(context);
        top.addView(corner);
        headerScroll = new SyncScrollView(context);
        header = new LinearLayout(context);
        headerScroll.addView(header);
        // Width 0 with weight 1 gives the header scroller all the width left beside the corner
        // cell.
        top.addView(headerScroll, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView vertical = new ScrollView(context);
        LinearLayout rest = new LinearLayout(context);
        firstColumn = new LinearLayout(context);
        firstColumn.setOrientation(VERTICAL);
        rest.addView(firstColumn);
        bodyScroll = new SyncScrollView(context);
        body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        bodyScroll.addView(body);
        rest.addView(bodyScroll, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        vertical.addView(rest);
        // Height 0 with weight 1 lets the scrolling part fill the height below the header row.
        addView(vertical, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Each scroller drags the other, so header columns stay above their body columns whichever
        // one the user swipes.
        headerScroll.partner = bodyScroll;
        bodyScroll.partner = headerScroll;
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
    }

    /** Builds the table again from the adapter. */
    public void notifyDataSetChanged() {
        corner.removeAllViews();
        header.removeAllViews();
        firstColumn.removeAllViews();
        body.removeAllViews();
        // The old cells are cleared before this check, so a missing or empty adapter leaves a
        // blank table.
        if (panelAdapter == null || panelAdapter.getRowCount() == 0 || panelAdapter.getColumnCount() == 0) {
            return;
        }
        // Example: 3 rows and 4 columns give one corner cell, one header line of 3 cells, two
        // one-cell lines in the first column and two body lines of 3 cells each.
        for (int row = 0; row < panelAdapter.getRowCount(); row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int column = 1; column < panelAdapter.getColumnCount(); column++) {
                addCell(line, row, column);
            }
            // Cells of column 0 go to the corner or first column, never into the scrolling lines.
            if (row == 0) {
                addCell(corner, 0, 0);
                header.addView(line);
            } else {
                LinearLayout first = new LinearLayout(getContext());
                addCell(first, row, 0);
                firstColumn.addView(first);
                body.addView(line);
            }
        }
    }

    private void addCell(LinearLayout parent, int row, int column) {
        View cell = panelAdapter.getCellView(parent, row, column);
        // Every cell gets the same fixed size, which is what keeps header columns over body
        // columns and first-column rows level with body rows.
        LayoutParams params = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.widget_panel_cell_width),
                getResources().getDimensionPixelSize(R.dimen.widget_panel_cell_height));
        // the panel's background shows through these gaps as grid lines
        params.setMargins(0, 0, 1, 1);
        parent.addView(cell, params);
    }

    /** A sideways scroller that drags its partner along. */
    private static class SyncScrollView extends HorizontalScrollView {
        SyncScrollView partner;

        SyncScrollView(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // When the partner is already at l, its own callback stops here, so the two scrollers
            // don't call each other without end.
            if (partner != null && partner.getScrollX() != l) {
                partner.scrollTo(l, 0);
            }
        }
    }
}
