/*
 * Keeps an article as a vertical column of blocks inside a scroll view: editable text boxes,
 * picture frames and recording rows, all direct children of one LinearLayout. lastFocusEdit
 * follows the text box that last gained focus or was created, and insertImage and insertVoice
 * split that box at its cursor to place the new block. Closing a block joins the text boxes on
 * either side again and renumbers later recordings, whose numbers live in mutable tags that are
 * read at tap time. buildEditData walks the children in order and turns each one into an EditData.
 */
package rt.myschool.widget.richeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.utils.ImageLoaderUtils;

/**
 * An article editor: a column of text boxes, pictures and voice recordings. A picture or
 * recording goes in at the cursor of the text box last typed in, splitting its text around it.
 * buildEditData gives the content in order: a text box as inputStr, a picture as imagePath and a
 * recording as an item with neither. Recordings are numbered in the order they were added; a tap or
 * long press on one reports its number.
 */
public class RichTextEditor extends ScrollView {

    /**
     * Holds every block as a direct child. A child's index is its place in the article, and
     * inserting, removing and buildEditData all go by it.
     */
    private final LinearLayout allLayout;
    /**
     * The text box that insertions split. It is null after clearAllLayout, and then insertAtCursor
     * appends a fresh empty box instead.
     */
    private EditText lastFocusEdit;
    /**
     * Number of the latest recording. It starts at -1, so the first insertVoice gives 0.
     */
    private int luYinPosition = -1;
    private OnItemClickListner onItemClickListner;
    private OnItemLongClickListner onItemLongClickListner;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // 12 dp around the column; dp rounds, so at density 2.0 this is 24 px.
        int pad = dp(12);
        allLayout.setPadding(pad, pad, pad, pad);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The column starts with one text box carrying the hint, so there is a cursor to insert at
        // before anything is typed.
        EditText first = createEditText("");
        first.setHint(R.string.widget_editor_hint);
        allLayout.addView(first);
        lastFocusEdit = first;
    }

    public void setOnItemClickListner(OnItemClickListner listener) {
        this.onItemClickListner = listener;
    }

    public void setOnItemLongClickListner(OnItemLongClickListner listener) {
        this.onItemLongClickListner = listener;
    }

    /** The number the latest recording got; the next one gets this plus one. */
    public void setLuYinPosition(int position) {
        this.luYinPosition = position;
    }

    /** The index after the last block, to append there. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /** Removes every block. */
    public void clearAllLayout() {
        allLayout.removeAllViews();
        // Cleared so that a later insertion does not split a box that is no longer in the column.
        lastFocusEdit = null;
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText edit = createEditText(text);
        allLayout.addView(edit, index);
        // The new box becomes the insertion point even without focus, so content built box by box
        // and then inserted into lands in the last box added.
        lastFocusEdit = edit;
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        // Unlike insertImage, this leaves the text boxes and lastFocusEdit untouched.
        allLayout.addView(createImageItem(imagePath), index);
    }

    public void insertImage(String imagePath) {
        insertAtCursor(createImageItem(imagePath));
    }

    /** Adds a recording (file name, path, record id, length in seconds, time taken) at the cursor. */
    public void insertVoice(String name, String filePath, int id, int length, long time) {
        // Incremented before the item is made, so after the initial -1 the first recording gets 0
        // and the next gets 1; name and length feed only the label.
        luYinPosition++;
        insertAtCursor(createVoiceItem(name, length, luYinPosition));
    }

    /** Removes the picture or recording that view belongs to and joins the texts around it. */
    public void onImageCloseClick(View view) {
        View item = view;
        // view may be the close button inside an item, so walk up until the direct child of
        // allLayout is reached, or null if view is not in the column.
        while (item != null && item.getParent() != allLayout) {
            item = item.getParent() instanceof View ? (View) item.getParent() : null;
        }
        if (item == null) {
            return;
        }
        // Index taken before removal: afterwards it points at the block that followed, and index -
        // 1 at the one before.
        int index = allLayout.indexOfChild(item);
        allLayout.removeView(item);
        if (item.getTag() instanceof VoiceTag) {
            // Later recordings shift down by one so the numbers stay contiguous: removing 1 from
            // 0, 1, 2 leaves 0, 1. Click listeners read tag.position when tapped, so they report
            // the new numbers.
            int removed = ((VoiceTag) item.getTag()).position;
            for (int i = 0; i < allLayout.getChildCount(); i++) {
                Object tag = allLayout.getChildAt(i).getTag();
                if (tag instanceof VoiceTag && ((VoiceTag) tag).position > removed) {
                    ((VoiceTag) tag).position--;
                }
            }
        }
        // getChildAt gives null out of range, so removing the first or the last block leaves
        // nothing to join.
        View before = allLayout.getChildAt(index - 1);
        View after = allLayout.getChildAt(index);
        if (before instanceof EditText && after instanceof EditText) {
            EditText first = (EditText) before;
            // The cursor goes to the join point: joining "ab" and "cd" gives "abcd" with the
            // cursor at 2.
            int cursor = first.getText().length();
            first.append(((EditText) after).getText());
            allLayout.removeView(after);
            first.requestFocus();
            first.setSelection(cursor);
            lastFocusEdit = first;
        }
    }

    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            // Recordings carry a VoiceTag, not a String, so they yield an EditData with both
            // fields null; pictures carry their path as the tag.
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child.getTag() instanceof String) {
                data.imagePath = (String) child.getTag();
            }
            dataList.add(data);
        }
        return dataList;
    }

    /**
     * Puts item at the cursor: before the text box when the cursor is at its start, else after the
     * text before the cursor, with the text after it in a new box below.
     */
    private void insertAtCursor(View item) {
        EditText edit = lastFocusEdit;
        // The remembered box may be gone, either cleared or joined away; then a new empty box is
        // appended and split instead.
        if (edit == null || edit.getParent() != allLayout) {
            edit = createEditText("");
            allLayout.addView(edit);
        }
        String text = edit.getText().toString();
        // getSelectionStart is -1 when there is no selection; any out-of-range cursor is treated
        // as the end of the text.
        int cursor = edit.getSelectionStart();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        int index = allLayout.indexOfChild(edit);
        // At the start of a non-empty box, the item goes above it and the box stays whole. An
        // empty box falls through and is split into two empty boxes around the item.
        if (cursor == 0 && text.length() > 0) {
            allLayout.addView(item, index);
            lastFocusEdit = edit;
            return;
        }
        // Example: "Hello world" with the cursor at 5 keeps "Hello" here, puts the item next, and
        // puts " world" in a new box after it, where the cursor lands at 0.
        edit.setText(text.substring(0, cursor));
        allLayout.addView(item, index + 1);
        EditText next = createEditText(text.substring(cursor));
        allLayout.addView(next, index + 2);
        next.requestFocus();
        next.setSelection(0);
        lastFocusEdit = next;
    }

    private EditText createEditText(CharSequence text) {
        final EditText edit = new EditText(getContext());
        // No background, so the text boxes read as one continuous page.
        edit.setBackgroundDrawable(null);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        edit.setTextColor(getResources().getColor(R.color.black_on));
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setPadding(0, dp(4), 0, dp(4));
        edit.setText(text);
        // Focus is what moves the insertion point from box to box.
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = edit;
                }
            }
        });
        edit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    private View createImageItem(String imagePath) {
        FrameLayout item = new FrameLayout(getContext());
        // buildEditData reads this tag back as imagePath.
        item.setTag(imagePath);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Tall pictures are capped at 300 dp; setAdjustViewBounds keeps their aspect ratio within
        // that limit.
        image.setMaxHeight(dp(300));
        ImageLoaderUtils.getGlideImage(getContext(), imagePath, image);
        item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView close = new ImageView(getContext());
        close.setImageResource(android.R.drawable.ic_delete);
        // The close button passes itself, and onImageCloseClick climbs from it to the frame.
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageCloseClick(v);
            }
        });
        item.addView(close, new FrameLayout.LayoutParams(dp(32), dp(32), Gravity.TOP | Gravity.END));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(6);
        params.bottomMargin = dp(6);
        item.setLayoutParams(params);
        return item;
    }

    private View createVoiceItem(String name, int length, int position) {
        final LinearLayout item = new LinearLayout(getContext());
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setBackgroundResource(R.color.bg);
        item.setPadding(dp(8), dp(8), dp(8), dp(8));
        // One tag object is shared by the item and both listeners, so renumbering it in
        // onImageCloseClick changes what later taps report.
        final VoiceTag tag = new VoiceTag(position);
        item.setTag(tag);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(android.R.drawable.ic_media_play);
        item.addView(icon, new LinearLayout.LayoutParams(dp(32), dp(32)));
        TextView label = new TextView(getContext());
        // The label is the name, two spaces and the length with a seconds mark, e.g. rec  12".
        label.setText(name + "  " + length + "\"");
        label.setTextColor(getResources().getColor(R.color.black_on));
        label.setPadding(dp(8), 0, 0, 0);
        item.addView(label);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClickListner(v, tag.position);
                }
            }
        });
        item.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListner != null) {
                    onItemLongClickListner.onItemLongClickListner(v, tag.position);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(6);
        params.bottomMargin = dp(6);
        item.setLayoutParams(params);
        return item;
    }

    private int dp(int value) {
        // Converts dp to px, rounded to the nearest pixel: 5 dp at density 1.5 is 7.5, plus 0.5
        // gives 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The number of a recording block. */
    private static class VoiceTag {
        /**
         * Mutable so that later recordings can be renumbered in place.
         */
        int position;

        VoiceTag(int position) {
            this.position = position;
        }
    }

    /** One block of the content: text (inputStr), a picture (imagePath), or a recording (neither). */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    public interface OnItemClickListner {
        void onItemClickListner(View v, int position);
    }

    public interface OnItemLongClickListner {
        void onItemLongClickListner(View v, int position);
    }
}
