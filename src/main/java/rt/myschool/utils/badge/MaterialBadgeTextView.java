package rt.myschool.utils.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A round badge with a count (unread messages). The background colour fills the badge shape.
 */
public class MaterialBadgeTextView extends TextView {

    private final GradientDrawable badge = new GradientDrawable();

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge.setShape(GradientDrawable.RECTANGLE);
        badge.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        badge.setColor(Color.RED);
        setBackgroundDrawable(badge);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) (18 * getResources().getDisplayMetrics().density));
    }

    /** Colours the badge (keeps its round shape). */
    @Override
    public void setBackgroundColor(int color) {
        badge.setColor(color);
        invalidate();
    }

    /** Shows the count, "99+" above 99. */
    public void setBadgeCount(int count) {
        setBadgeCount(count, false);
    }

    /** Shows the count, "99+" above 99; with goneWhenZero the badge is hidden for 0 or less. */
    public void setBadgeCount(int count, boolean goneWhenZero) {
        if (goneWhenZero && count <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
