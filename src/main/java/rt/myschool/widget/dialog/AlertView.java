/*
 * Builds the whole view tree in code in the constructor: a root column holding a white rounded box
 * with the title, the message, the container for extra views and then the buttons. One list holds
 * the destructive labels first, then the others, and a button's index in it is its reported
 * position. In Alert style the buttons sit inside the box and the window is centred; in
 * ActionSheet style the box holds the choices, a separate bold cancel button sits below it and the
 * window sits at the bottom. Closing by any button goes through dismiss, so a dismiss listener
 * also hears button closes.
 */
package rt.myschool.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;

/**
 * A choice dialog in two looks: Alert, a box in the middle with a title, a message, room for extra
 * views (addExtView) and its buttons; and ActionSheet, a list of choices at the bottom with a
 * separate cancel button. Every button closes the dialog and reports its position to the
 * OnItemClickListener: the destructive buttons first, then the others, counted from 0; cancel is
 * -1. A listener that is also an OnDismissListener is told when the dialog closes.
 */
public class AlertView extends Dialog {

    public enum Style {
        ActionSheet,
        Alert
    }

    /**
     * −1 can't clash with button positions, which start at 0.
     */
    private static final int CANCELPOSITION = -1;

    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private final LinearLayout extContainer;
    /**
     * Read once here for dp().
     */
    private final float density;

    /**
     * @param type a name for the dialog's use ("ios", "normal", ...); both looks follow style
     */
    public AlertView(String type, String title, String msg, String cancel, String[] destructive,
                     String[] others, Context context, Style style, OnItemClickListener onItemClickListener) {
        super(context);
        this.style = style;
        this.onItemClickListener = onItemClickListener;
        this.density = context.getResources().getDisplayMetrics().density;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        List<String> buttons = new ArrayList<>();
        int destructiveCount = 0;
        if (destructive != null) {
            for (String s : destructive) {
                buttons.add(s);
            }
            // Positions below destructiveCount are the destructive ones, which addButtons colours
            // red.
            destructiveCount = destructive.length;
        }
        if (others != null) {
            for (String s : others) {
                buttons.add(s);
            }
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundDrawable(rounded(Color.WHITE));
        root.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(title)) {
            TextView t = text(title, 17, getColor(R.color.black_on));
            t.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(t);
        }
        if (!TextUtils.isEmpty(msg)) {
            box.addView(text(msg, 15, getColor(R.color.black_on)));
        }
        extContainer = new LinearLayout(context);
        extContainer.setOrientation(LinearLayout.VERTICAL);
        box.addView(extContainer);

        int pad = dp(16);
        if (style == Style.Alert) {
            // One other button plus cancel go side by side with equal weights. Example: cancel
            // "No" and others {"Yes"} give "No" (−1) on the left and "Yes" (0) on the right.
            boolean sideBySide = cancel != null && buttons.size() == 1;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(sideBySide ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            // Separates the text part of the box from the buttons.
            box.addView(line());
            if (sideBySide) {
                row.addView(button(cancel, CANCELPOSITION, getColor(R.color.black_on)),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                row.addView(button(buttons.get(0), 0, destructiveCount > 0 ? Color.RED : getColor(R.color.colorPrimary)),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                addButtons(row, buttons, destructiveCount);
                if (cancel != null) {
                    // A line only between earlier buttons and cancel, never above the first button
                    // of the column.
                    if (row.getChildCount() > 0) {
                        row.addView(line());
                    }
                    row.addView(button(cancel, CANCELPOSITION, getColor(R.color.black_on)));
                }
            }
            box.addView(row);
            // The 40 dp side padding narrows the box inside the full-width window.
            root.setPadding(dp(40), pad, dp(40), pad);
        } else {
            addButtons(box, buttons, destructiveCount);
            if (cancel != null) {
                TextView c = button(cancel, CANCELPOSITION, getColor(R.color.black_on));
                c.setTypeface(Typeface.DEFAULT_BOLD);
                c.setBackgroundDrawable(rounded(Color.WHITE));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = dp(8);
                root.addView(c, params);
            }
            // No top padding, so the sheet can reach up from the bottom edge.
            root.setPadding(dp(10), 0, dp(10), dp(10));
        }
        setContentView(root);

        Window window = getWindow();
        // A transparent window lets only the rounded shapes show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the window resize when an input in the extra views opens the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM);

        // (DialogInterface has an OnDismissListener too, hence the full name)
        if (onItemClickListener instanceof rt.myschool.widget.dialog.OnDismissListener) {
            // Runs on every close, including the dismiss after a button click and a back press.
            final rt.myschool.widget.dialog.OnDismissListener dismissListener =
                    (rt.myschool.widget.dialog.OnDismissListener) onItemClickListener;
            setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissListener.onDismiss(AlertView.this);
                }
            });
        }
    }

    /** Adds views (an input form, say) under the message. */
    public void addExtView(ViewGroup extView) {
        // A view that still has a parent can't be added to another, so it is taken out of its old
        // parent first.
        if (extView.getParent() != null) {
            ((ViewGroup) extView.getParent()).removeView(extView);
        }
        extContainer.addView(extView);
    }

    /** Lifts the box by the given dp, e.g. above an open keyboard; 0 puts it back. */
    public void setMarginBottom(int marginBottom) {
        // An Alert is centred, so a negative y of half the lift keeps its centre in the middle of
        // the space above; an ActionSheet sits at the bottom, so y lifts it by the whole amount.
        // Example: 200 dp at density 2 is 400 px, giving y = −200 for Alert and 400 for
        // ActionSheet.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y = style == Style.Alert ? -dp(marginBottom) / 2 : dp(marginBottom);
        getWindow().setAttributes(params);
    }

    private void addButtons(LinearLayout parent, List<String> buttons, int destructiveCount) {
        for (int i = 0; i < buttons.size(); i++) {
            // In ActionSheet style the box already holds the text parts, so even the first choice
            // gets a line above it.
            if (parent.getChildCount() > 0) {
                parent.addView(line());
            }
            parent.addView(button(buttons.get(i), i, i < destructiveCount ? Color.RED : getColor(R.color.colorPrimary)));
        }
    }

    private TextView button(String label, final int position, int color) {
        TextView b = text(label, 16, color);
        b.setGravity(Gravity.CENTER);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before dismiss, so it hears the position before any dismiss
                // listener runs.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                dismiss();
            }
        });
        return b;
    }

    private TextView text(String s, int sp, int color) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(16), dp(12), dp(16), dp(12));
        return t;
    }

    private View line() {
        View line = new View(getContext());
        line.setBackgroundColor(getColor(R.color.line));
        // 1 px high, not 1 dp, so the line stays a hairline at every density.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(10));
        return d;
    }

    private int getColor(int res) {
        return getContext().getResources().getColor(res);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 16 dp at density 1.5 gives 24 px.
        return (int) (value * density + 0.5f);
    }
}
