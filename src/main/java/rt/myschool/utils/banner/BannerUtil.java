/*
 * Builds the banner carousel's image views from banner data and hands them, with the data and a
 * click listener, to a CycleViewPager that is set to cycle, auto-advance and center its indicator
 * dots.
 */
package rt.myschool.utils.banner;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.bean.news.NewBannerInfo;
import rt.myschool.widget.banner.CycleViewPager;
import rt.myschool.widget.banner.ViewFactory;

public class BannerUtil {
    public static void initialize(Context mContext, CycleViewPager cycleViewpager , List<ImageView> views, ArrayList<NewBannerInfo> mBannerData, CycleViewPager.ImageCycleViewListener mAdCycleViewListener) {
        views.clear();
        // The views list ends up n + 2 long, with a copy of the last image in front and a copy of
        // the first at the end: banners A, B, C give C, A, B, C, A. An empty banner list fails
        // here at index -1.
        views.add(ViewFactory.getImageView(mContext, mBannerData.get(mBannerData.size() - 1).getPicUrl()));
        for (int i = 0; i < mBannerData.size(); i++) {
            views.add(ViewFactory.getImageView(mContext, mBannerData.get(i).getPicUrl()));
        }
        views.add(ViewFactory.getImageView(mContext, mBannerData.get(0).getPicUrl()));
        //在加载数据前设置是否循环
        cycleViewpager.setCycle(true);
        cycleViewpager.setData(views, mBannerData, mAdCycleViewListener);
        //设置轮播
        cycleViewpager.setWheel(true);
        //设置圆点指示图标组居中显示
        cycleViewpager.setIndicatorCenter();
    }
}
