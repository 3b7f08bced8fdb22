/*
 * Static helpers that each return new views for small message dialogs: a rounded box, a padded
 * centred text and a button row under a hairline. A dialog builds its box, then adds a text and
 * the button column to it, as DraftsDialog does. All sizes pass through dp, which rounds to whole
 * pixels.
 */
package rt.myschool.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import rt.myschool.R;

/**
 * The plain parts of the small message dialogs of this package: a white rounded box, a centred
 * text and a row of text buttons.
 */
final class DialogViews {

    /**
     * Only static helpers, so no instances are made.
     */
    private DialogViews() {
    }

    static LinearLayout box(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 10));
        box.setBackgroundDrawable(bg);
        // Keeps the box at least 260 dp wide even for a short text.
        box.setMinimumWidth(dp(context, 260));
        return box;
    }

    static TextView text(Context context, CharSequence s, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(context.getResources().getColor(R.color.black_on));
        t.setGravity(Gravity.CENTER);
        int pad = dp(context, 16);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    /** A row of buttons under a thin line; each label gets the listener at the same index. */
    static LinearLayout buttons(Context context, int[] labels, View.OnClickListener[] listeners) {
        // A column holding the hairline on top and the button row under it.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.line));
        column.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(context);
        // listeners needs at least as many entries as labels, or the loop runs past its end. With
        // equal weights each button gets an equal share of the width.
        for (int i = 0; i < labels.length; i++) {
            TextView b = text(context, context.getString(labels[i]), 16);
            b.setTextColor(context.getResources().getColor(
                    i == labels.length - 1 ? R.color.colorPrimary : R.color.black_on));
            b.setOnClickListener(listeners[i]);
            row.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        column.addView(row);
        return column;
    }

    static int dp(Context context, int value) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
