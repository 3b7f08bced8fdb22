package rt.myschool.widget.textview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView in which given parts of its text get their own colour, size and style and can be
 * tapped, e.g. the agreement names in "I agree to the user agreement and the privacy policy".
 */
public class CSSTextView extends TextView {

    public CSSTextView(Context context) {
        super(context);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Styles every occurrence of part in the current text: colour, size in sp, Typeface style;
     * a tap on it calls onClickSpan with the part. Earlier calls' styles are kept.
     */
    public void setTextArrColorSizeStyle(final String part, final int color, int size, int style,
                                         final OnClickSpan onClickSpan) {
        if (part == null || part.isEmpty()) {
            return;
        }
        SpannableString text = new SpannableString(getText());
        String plain = text.toString();
        for (int start = plain.indexOf(part); start >= 0; start = plain.indexOf(part, start + part.length())) {
            int end = start + part.length();
            text.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onClickSpan != null) {
                        onClickSpan.onClick(part);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    public interface OnClickSpan {
        void onClick(String clickText);
    }
}
