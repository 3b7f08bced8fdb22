/*
 * The adapter is the only source of tags. setAdapter registers a DataSetObserver, and each data
 * change rebuilds every child from getView with a click listener that carries its position.
 * onTagClick keeps the chosen positions in one list and gives the listener a copy. onMeasure and
 * onLayout apply the same wrapping rule, so the measured size and the placement agree.
 */
package rt.myschool.widget.flowTag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its adapter's tags out in lines, wrapping to a new line when a tag does not fit. In check
 * mode 1 a tap chooses one tag (a second tap on it un-chooses it), in mode 2 taps toggle any
 * number of tags, in mode 0 tags cannot be chosen. After each tap the chosen positions go to the
 * OnTagSelectListener.
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * Mode values for setTagCheckedMode. Any value other than these two toggles freely, just as
     * mode 2 does.
     */
    private static final int FLOW_TAG_CHECKED_NONE = 0;
    private static final int FLOW_TAG_CHECKED_SINGLE = 1;

    /**
     * Holds positions, not tag objects. Rebuilding the tags on a data change keeps this list; only
     * setAdapter clears it.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };
    private ListAdapter adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener onTagSelectListener;
    private final int spacing;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Moves the observer from the old adapter to the new one, so the old adapter can no longer
     * trigger rebuilds here. It also forgets the selection, whose positions referred to the old
     * data.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        selected.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadTags();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.onTagSelectListener = listener;
    }

    private void reloadTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // No views are reused: every rebuild passes null as convertView and creates fresh
        // children.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tag);
        }
    }

    void onTagClick(int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Boxed so that remove takes out the Integer object; remove(int) would instead drop
        // whatever sits at that index.
        Integer boxed = position;
        if (selected.contains(boxed)) {
            selected.remove(boxed);
        } else {
            // Example in single mode with [2] chosen: a tap on 4 clears the list and leaves [4],
            // and a second tap on 4 leaves [].
            if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                selected.clear();
            }
            selected.add(boxed);
        }
        if (onTagSelectListener != null) {
            // A copy is passed so that the listener cannot change this layout's own list.
            onTagSelectListener.onItemSelect(this, new ArrayList<>(selected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available to tags inside the padding. An UNSPECIFIED spec carries no real
        // size, so lines never wrap in that case.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A line wraps only when it already holds a tag, so a tag wider than the space gets
            // its own line with no empty line before it. Example with maxWidth 300, spacing 16 and
            // tags of 120, 120 and 80: lineWidth reaches 272 after two tags, and 272 + 80 > 300
            // starts a new line.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            // Subtracting spacing drops the gap counted after the line's last tag. In the example,
            // widest becomes 256.
            widest = Math.max(widest, lineWidth - spacing);
        }
        // Adds the last line's height, which the loop counts only when a later tag wraps.
        height += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Mirrors the wrap test in onMeasure: the line must already hold a tag, and this tag
            // must cross the right edge inside the padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
