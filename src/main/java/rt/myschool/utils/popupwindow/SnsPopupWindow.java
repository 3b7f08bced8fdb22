/*
 * Builds one horizontal row of tappable text views, one per action item, kept in two parallel
 * lists where view i shows the title of item i. Callers change titles through getmActionItems, and
 * showPopupWindow or update copies them onto the views. A tap dismisses the menu first, then hands
 * the item and its index to the listener.
 */
package rt.myschool.utils.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The like / comment menu of a class-circle post, shown to the left of the post's menu button.
 * Action 0 is "赞" (its title is switched to "取消" when the post is liked already), action 1 is
 * "评论".
 */
public class SnsPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private final ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private final ArrayList<TextView> itemViews = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.parseColor("#4C5154"));
        // The order fixes each action's position: the click listener and the callers use index 0
        // for the like action and 1 for the comment action.
        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
        for (int i = 0; i < mActionItems.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setTextColor(Color.WHITE);
            item.setTextSize(14);
            item.setGravity(Gravity.CENTER);
            item.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback, so a listener that opens another window finds
                    // this menu already closed.
                    dismiss();
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(mActionItems.get(position), position);
                    }
                }
            });
            itemViews.add(item);
            content.addView(item);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with outside touches enabled and a transparent background, so a touch outside
        // the menu closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showTitles();
    }

    /**
     * Returns the live list, not a copy; a changed title shows only after the next showPopupWindow
     * or update.
     */
    public ArrayList<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /** Shows the menu left of the anchor, vertically centred on it, with the current titles. */
    public void showPopupWindow(View anchor) {
        showTitles();
        View content = getContentView();
        // Measured here because the menu is not laid out before it is shown, so its size is
        // otherwise unknown.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor at (500, 300) with height 40 and a 200 by 60 menu gives x = 300 and y
        // = 300 + (40 - 60) / 2 = 290, so the menu's right edge meets the anchor's left edge.
        int x = location[0] - content.getMeasuredWidth();
        int y = location[1] + (anchor.getHeight() - content.getMeasuredHeight()) / 2;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /** Also takes changed action titles. */
    @Override
    public void update() {
        showTitles();
        super.update();
    }

    private void showTitles() {
        // Loops over the views, so items added to the list after construction get no view and are
        // never shown.
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setText(mActionItems.get(i).mTitle);
        }
    }
}
