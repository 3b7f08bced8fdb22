/*
 * Builds one TextView per comment each time setDatas runs. Each line is a spannable string: the
 * commenter's name with a ClickableSpan, then reply text naming the parent commenter (comment type
 * "0") or a plain colon, then the comment text. LinkMovementMethod sends taps on the name to the
 * span, and a click listener on the line handles every other tap. The nameTapped flag is shared by
 * all lines; the span sets it and the line listener clears it.
 */
package rt.myschool.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.banji.BanJiQuanHomeBean;

/**
 * The comments under a class-circle post, one line each: "name: text", or for a reply
 * "name 回复 parent：text". A tap on the commenter's name reports the name and the commenter's id;
 * a tap elsewhere on a line reports that comment's position.
 */
public class CommentListView extends LinearLayout {

    private OnItemClickListener onItemClickListener;
    private OnCommentNameListener onCommentNameListener;
    /**
     * Shared by every line: a name span sets it, and the next line click consumes it.
     */
    private boolean nameTapped;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setonCommenNameItemClick(OnCommentNameListener listener) {
        this.onCommentNameListener = listener;
    }

    /**
     * Old lines are removed first, so a second call replaces the list instead of adding to it.
     * Null leaves the list empty. Each line captures its index in datas as the position it
     * reports.
     */
    public void setDatas(List<BanJiQuanHomeBean.DataBean.CommentsBean> datas) {
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            addView(makeLine(datas.get(i), i));
        }
    }

    private TextView makeLine(final BanJiQuanHomeBean.DataBean.CommentsBean bean, final int position) {
        TextView line = new TextView(getContext());
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        line.setTextColor(getResources().getColor(R.color.black_on));
        int pad = (int) (2 * getResources().getDisplayMetrics().density);
        line.setPadding(0, pad, 0, pad);

        SpannableStringBuilder text = new SpannableStringBuilder();
        // Captured as final for the span. A null name appends empty text, which gives a
        // zero-length span that cannot be tapped.
        final String name = bean.getCreateUser();
        appendName(text, name, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                nameTapped = true;
                if (onCommentNameListener != null) {
                    onCommentNameListener.onCommenNameItemClick(name, bean.getCreateUserId());
                }
            }
        });
        // Only the string "0" selects the reply form, ending in a full-width colon. Any other
        // value, null included, gets "name: " with an ASCII colon and a space.
        if ("0".equals(bean.getCommentType())) {
            text.append(" ").append(getResources().getString(R.string.widget_reply)).append(" ");
            // The parent's name is coloured but has no click span, so a tap on it counts as a line
            // tap and reports the position.
            appendName(text, bean.getParentCommentUserName(), null);
            text.append("：");
        } else {
            text.append(": ");
        }
        text.append(bean.getCommentText() == null ? "" : bean.getCommentText());
        line.setText(text);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        line.setMovementMethod(LinkMovementMethod.getInstance());
        line.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // a tap on the name also reaches the line; it counts as a name tap only
                if (nameTapped) {
                    nameTapped = false;
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return line;
    }

    /**
     * The spans cover exactly the text just appended, from start to the new length. With an empty
     * name, start equals the end.
     */
    private void appendName(SpannableStringBuilder text, String name, ClickableSpan click) {
        int start = text.length();
        text.append(name == null ? "" : name);
        if (click != null) {
            text.setSpan(click, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setSpan(new NameColor(getResources().getColor(R.color.colorPrimary)), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Colours a name without the link underline. */
    private static class NameColor extends android.text.style.CharacterStyle {
        private final int color;

        NameColor(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setColor(color);
            tp.setUnderlineText(false);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnCommentNameListener {
        void onCommenNameItemClick(String name, String id);
    }
}
