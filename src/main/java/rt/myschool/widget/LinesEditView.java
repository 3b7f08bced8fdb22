/*
 * Paints horizontal rules one line height apart, starting one line below the top padding, and then
 * lets EditText draw the text over them. Top-start gravity and at least four lines keep short text
 * sitting on the first rules.
 */
package rt.myschool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import rt.myschool.R;

/**
 * A multi-line edit box on ruled paper: a thin line under every text line, down to the bottom of
 * the box.
 */
public class LinesEditView extends EditText {

    private final Paint linePaint = new Paint();

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(getResources().getColor(R.color.line));
        linePaint.setStrokeWidth(1);
        setGravity(Gravity.TOP | Gravity.START);
        setMinLines(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineHeight = getLineHeight();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        // Rules run down to whichever is lower: the bottom of the visible area (scroll included)
        // or the last text line. With top 10, line height 40, 3 lines and a visible end of 300,
        // rules fall at 50, 90 and so on up to 290.
        int end = Math.max(getScrollY() + getHeight() - getPaddingBottom(), top + getLineCount() * lineHeight);
        for (int y = top + lineHeight; y <= end; y += lineHeight) {
            canvas.drawLine(left, y, right, y, linePaint);
        }
        super.onDraw(canvas);
    }
}
