/*
 * Holds a ViewPager that fills the frame and a row of dot views at its bottom end. setData copies
 * the views and infos, wires clicks, makes one dot per info and sets an adapter that shows one
 * view per page. Both the dots and the clicks turn a page into a banner through bannerIndex. In
 * cycle mode with more than two views, stopping on an end copy jumps without animation to its twin
 * in the middle. setCycle has to come before setData, which reads cycle to pick the start page.
 */
package rt.myschool.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.bean.news.NewBannerInfo;

/**
 * An image banner with page dots. In cycle mode the views list carries one extra view at each end
 * (the last banner first and the first banner last), and the pager jumps over them so that the
 * banners wrap around. With the wheel on, it turns to the next banner every few seconds.
 */
public class CycleViewPager extends FrameLayout {

    /**
     * Delay in ms before the first automatic turn and between turns.
     */
    private static final long WHEEL_TIME = 4000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> views = new ArrayList<>();
    private final List<NewBannerInfo> infos = new ArrayList<>();
    private boolean cycle;
    private boolean wheel;
    private ImageCycleViewListener listener;

    /**
     * Re-posts itself only while wheel is on and there are at least two views, so turning the
     * wheel off ends the chain. The modulo wraps the last page back to 0. In cycle mode the last
     * page is the copy of the first banner, and the idle jump then moves on to page 1.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (wheel && views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
                handler.postDelayed(this, WHEEL_TIME);
            }
        }
    };

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(bannerIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Waiting for the idle state lets a swipe or a smooth turn finish before the
                // silent jump. Example: three banners give five views [C, A, B, C, A]; stopping on
                // page 0 jumps to 3, stopping on page 4 jumps to 1.
                if (state == ViewPager.SCROLL_STATE_IDLE && cycle && views.size() > 2) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(views.size() - 2, false);
                    } else if (current == views.size() - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * In cycle mode the caller passes views already padded with the two end copies, while infos
     * holds one entry per banner. Both lists are copied into this view's own lists.
     */
    public void setData(List<ImageView> views, List<NewBannerInfo> infos, ImageCycleViewListener listener) {
        this.views.clear();
        this.views.addAll(views);
        this.infos.clear();
        this.infos.addAll(infos);
        this.listener = listener;
        for (int i = 0; i < this.views.size(); i++) {
            final int page = i;
            this.views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the page, not the position in the list, so an end copy reports the
                    // banner it shows.
                    int index = bannerIndex(page);
                    // The range check covers lists of different lengths, such as an empty infos.
                    if (CycleViewPager.this.listener != null && index >= 0 && index < CycleViewPager.this.infos.size()) {
                        CycleViewPager.this.listener.onImageClick(CycleViewPager.this.infos.get(index), index, v);
                    }
                }
            });
        }
        indicator.removeAllViews();
        // One dot per info, not per view, so the end copies get no dots of their own.
        for (int i = 0; i < this.infos.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(7), dp(7));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CycleViewPager.this.views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its view itself, as instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = CycleViewPager.this.views.get(position);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Page 1 is the first real banner when the end copies are in use.
        int start = cycle && this.views.size() > 2 ? 1 : 0;
        viewPager.setCurrentItem(start, false);
        showDot(bannerIndex(start));
    }

    public void setWheel(boolean wheel) {
        this.wheel = wheel;
        // Removing any pending turn first keeps repeated calls from running several chains at
        // once.
        handler.removeCallbacks(turn);
        if (wheel) {
            handler.postDelayed(turn, WHEEL_TIME);
        }
    }

    public void setIndicatorCenter() {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(params);
    }

    /** The banner shown on a page; in cycle mode the pages are shifted by the extra first view. */
    private int bannerIndex(int page) {
        // Without the end copies, pages and banners line up one to one.
        if (!cycle || views.size() <= 2 || infos.isEmpty()) {
            return page;
        }
        // Shifts by the leading copy. The double modulo keeps Java's negative remainder in range.
        // Example: three infos, page 0 → ((−1 % 3) + 3) % 3 = 2, the last banner; page 4 → 0, the
        // first.
        return ((page - 1) % infos.size() + infos.size()) % infos.size();
    }

    private void showDot(int index) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // An index matching no dot, such as −1, leaves every dot dim.
            dot.setColor(i == index ? Color.WHITE : Color.argb(120, 255, 255, 255));
            indicator.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the wheel so no turn runs after detach; a later setWheel(true) starts it again.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. Example: 7 dp at density 2.625 is 18.375 + 0.5, which gives
        // 18 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface ImageCycleViewListener {
        void onImageClick(NewBannerInfo info, int position, View imageView);
    }
}
