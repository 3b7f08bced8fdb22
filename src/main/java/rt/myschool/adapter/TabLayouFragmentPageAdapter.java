/*
 * Supplies pager pages from a fragment list and tab titles from a string array, and builds custom
 * tab views that show a red dot for tabs with a non-zero count. The page count comes from the
 * title array, so the fragment list needs at least as many entries as there are titles.
 * getTabItemView reads the counts at the same position as the title.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.widget.BadgeView;

public class TabLayouFragmentPageAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> list_fragment;
    private String[] list_Title;
    /**
     * Per-tab counts, indexed like the titles; null when the four-argument constructor is used.
     */
    private List<Integer> mBadgeCountList;

    public TabLayouFragmentPageAdapter(FragmentManager fm, Context context, List<Fragment> list_fragment, String[] list_Title,List<Integer> badgeCountList) {
        super(fm);
        this.context = context;
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
        this.mBadgeCountList = badgeCountList;
    }

    /**
     * Leaves the count list null; getTabItemView needs it, so build with the other constructor
     * when tab views are used.
     */
    public TabLayouFragmentPageAdapter(FragmentManager fm, Context context, List<Fragment> list_fragment, String[] list_Title) {
        super(fm);
        this.context = context;
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_Title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Because the count equals the title length, the modulo leaves any valid position
        // unchanged; for example, position 2 of 3 stays 2.
        return list_Title[position % list_Title.length];
    }


    /**
     * 设置table上的气泡个数
     */
    public View getTabItemView(int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.rt_item_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(list_Title[position]);

        View target = view.findViewById(R.id.badgeview_target);
        ImageView red_iv = (ImageView) view.findViewById(R.id.tab_red);

//        设置气泡显示数值
        BadgeView badgeView = new BadgeView(context);

//        设置气泡显示在哪个目标View上
        badgeView.setTargetView(target);
        badgeView.setBadgeMargin(0, 6, 10, 0);
        badgeView.setTextSize(10);
        badgeView.setText(formatBadgeNumber(mBadgeCountList.get(position)));
        // The numeric badge and its target are both hidden, so only the red dot signals the count.
        target.setVisibility(View.GONE);
        badgeView.setVisibility(View.GONE);
        // Any non-zero count shows the dot, negatives included.
        if (mBadgeCountList.get(position) == 0) {
            red_iv.setVisibility(View.GONE);
        } else {
            red_iv.setVisibility(View.VISIBLE);
        }

        return view;
    }
    // 设置显示的数字，最多99
    public static String formatBadgeNumber(int number) {
        // Zero and negatives give null, meaning no text. For example, 7 gives "7", 99 gives "99"
        // and 100 gives "99+".
        if (number <= 0) {
            return null;
        } else {
            return number < 100 ? Integer.toString(number) : "99+";
        }
    }
}
