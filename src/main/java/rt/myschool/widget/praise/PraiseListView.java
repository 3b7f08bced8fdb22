/*
 * Shows the likers of a post as one line of text with each nickname a clickable span. setDatas
 * rebuilds the whole text, and a tap reports the index of that liker in the list last passed to
 * it.
 */
package rt.myschool.widget.praise;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banji.BanJiQuanHomeBean;

/**
 * The likers of a class-circle post as one line, "♥ Ann, Bob, ...", each name tappable; a tap
 * reports that liker's position.
 */
public class PraiseListView extends TextView {

    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this movement method the ClickableSpans get no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setDatas(List<BanJiQuanHomeBean.DataBean.MarkgoodsBean> datas) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Null or empty data sets empty text, clearing any earlier likers.
        if (datas != null && !datas.isEmpty()) {
            text.append("\u2665 ");
            final int color = getResources().getColor(R.color.colorPrimary);
            for (int i = 0; i < datas.size(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                // A fixed copy of the index for the span's click handler.
                final int position = i;
                String name = datas.get(i).getNickName();
                // The span starts after the separator, so only the name is clickable; for "♥ Ann,
                // Bob", Ann spans 2 to 5 and Bob 7 to 10. A null name adds nothing, so its span is
                // empty.
                int start = text.length();
                text.append(name == null ? "" : name);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The listener is read at tap time, so one set after setDatas still gets
                        // the taps.
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(position);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Overrides the link look: every name is drawn in the primary color and
                        // never underlined.
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
