/*
 * setImagesData rebuilds the children from the adapter, keeps at most nine items and fixes the
 * column and row counts. onMeasure turns those counts into one cell size, and onLayout turns each
 * child's index into a position. A null adapter, a null list or an empty list hides the view
 * entirely.
 */
package rt.myschool.widget.groupimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows up to nine images in a grid: one image fills the view, two to four go two to a row, more
 * go three to a row. With a fixed height the rows share it; otherwise the cells are square.
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX = 9;

    private NineGridImageViewAdapter<T> adapter;
    private final int gap;
    private int columns = 1;
    private int rows;
    private int cellWidth;
    private int cellHeight;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> list) {
        removeAllViews();
        if (adapter == null || list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(list.size(), MAX);
        columns = count == 1 ? 1 : count <= 4 ? 2 : 3;
        // Rows is a rounded-up division. For example, 5 items give 3 columns and (5 + 2) / 3 = 2
        // rows, and 12 items are cut to 9, giving a 3 by 3 grid.
        rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            ImageView imageView = adapter.generateImageView(getContext());
            addView(imageView);
            // The view is added before the image is shown, so onDisplayImage receives a view that
            // already has this grid as its parent.
            adapter.onDisplayImage(getContext(), imageView, list.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // With no children, default sizing is used. This also keeps rows, which starts at 0, out
        // of the divisions below.
        if (count == 0) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
            return;
        }
        // Example with an inner width of 300 px, 3 columns and a gap of 4: (300 - 8) / 3 = 97 px
        // per cell, and integer division drops the remainder.
        cellWidth = (width - gap * (columns - 1)) / columns;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
            cellHeight = (height - gap * (rows - 1)) / rows;
        } else {
            // Without an exact height the cells are square, and the total height then follows from
            // the row count.
            cellHeight = cellWidth;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        int total = cellHeight * rows + gap * (rows - 1) + getPaddingTop() + getPaddingBottom();
        // The width is taken from the spec as it is, so under an AT_MOST spec the view takes the
        // whole offered width.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(total, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Column is the index modulo columns and row is the index divided by columns, so with
            // 3 columns index 4 sits at column 1, row 1.
            int left = getPaddingLeft() + (i % columns) * (cellWidth + gap);
            int top = getPaddingTop() + (i / columns) * (cellHeight + gap);
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
