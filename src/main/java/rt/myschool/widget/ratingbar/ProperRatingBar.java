package rt.myschool.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import rt.myschool.R;

/**
 * A row of five stars; the first "rating" of them are lit. When the bar is clickable, a tap on a
 * star sets the rating to that star and tells the RatingListener; setClickable(false) makes it a
 * display only.
 */
public class ProperRatingBar extends LinearLayout {

    private static final int MAX_STARS = 5;

    private int rating;
    private RatingListener listener;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        for (int i = 0; i < MAX_STARS; i++) {
            final int stars = i + 1;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickable()) {
                        setRating(stars);
                        if (listener != null) {
                            listener.onRatePicked(ProperRatingBar.this);
                        }
                    }
                }
            });
            addView(star);
        }
        setRating(0);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(MAX_STARS, rating));
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i < this.rating ? R.color.widget_star_on : R.color.line));
        }
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }
}
