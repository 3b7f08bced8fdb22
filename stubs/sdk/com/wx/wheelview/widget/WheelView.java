// Stand-in for WheelView (com.wx.wheelview.widget.WheelView), which no registry here serves.
// Only the members the app calls. A ListView showing five rows of the adapter's data; the item in
// the middle row is the selection. After a scroll the list settles so that an item sits exactly in
// the middle row. The Holo skin draws a line above and below that row. A clickable wheel also moves a
// tapped item to the middle; a looping wheel goes on from the last item to the first and back.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin {
        Holo
    }

    private static final int WHEEL_SIZE = 5;
    /** Rounds a looping wheel's data is repeated, so that it can be scrolled far either way. */
    private static final int LOOP_ROUNDS = 1000;

    private final int itemHeight;
    private final Paint linePaint = new Paint();
    private BaseWheelAdapter<T> wheelAdapter;
    private List<T> data = new ArrayList<>();
    private Skin skin;
    private boolean loop;
    /** Row (in the adapter's data, repeats included) in the middle of the wheel. */
    private int currentRow;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        linePaint.setColor(0xFF83CDE6);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View top = getChildAt(0);
                if (top != null) {
                    currentRow = firstVisibleItem + (-top.getTop() > itemHeight / 2 ? 1 : 0);
                }
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        this.wheelAdapter = adapter;
        setAdapter(adapter);
        fillAdapter();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        fillAdapter();
    }

    /** A clickable wheel brings a tapped item to the middle row. */
    public void setWheelClickable(boolean clickable) {
        setOnItemClickListener(!clickable ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (wheelAdapter.getItem(position) != null) {
                    selectRow(position - WHEEL_SIZE / 2);
                }
            }
        });
    }

    public void setWheelData(List<T> list) {
        this.data = list;
        fillAdapter();
    }

    /** Brings the item at this position of the data to the middle row. */
    @Override
    public void setSelection(int position) {
        if (loop && !data.isEmpty()) {
            position += data.size() * (LOOP_ROUNDS / 2);
        }
        selectRow(position);
    }

    public T getSelectionItem() {
        int position = getCurrentPosition();
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Position in the data of the item in the middle row. */
    public int getCurrentPosition() {
        return data.isEmpty() ? -1 : currentRow % data.size();
    }

    private void selectRow(int row) {
        currentRow = row;
        super.setSelection(row);
    }

    private void fillAdapter() {
        if (wheelAdapter == null) {
            return;
        }
        List<T> rows = data;
        if (loop) {
            rows = new ArrayList<>(data.size() * LOOP_ROUNDS);
            for (int i = 0; i < LOOP_ROUNDS; i++) {
                rows.addAll(data);
            }
        }
        wheelAdapter.setData(rows, WHEEL_SIZE / 2, itemHeight);
        setSelection(0);
    }

    /** Scrolls the nearest item into the middle row. */
    private void settle() {
        View top = getChildAt(0);
        if (top == null) {
            return;
        }
        int offset = -top.getTop();
        smoothScrollBy(offset > itemHeight / 2 ? itemHeight - offset : -offset, 100);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * WHEEL_SIZE, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == Skin.Holo) {
            int top = itemHeight * (WHEEL_SIZE / 2);
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }
}
