/*
 * Connects XiaoYuanFragment's annotated fields to views found in a layout, and sends clicks on
 * three of those views to the fragment's onClick. bind creates an InnerUnbinder, whose constructor
 * does all the lookups at once. unbind later nulls every field the constructor set and detaches
 * the click listeners, and it may run only once per binding.
 */
package rt.myschool.ui.xiaoyuan;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.youth.banner.Banner;

import rt.myschool.R;
import rt.myschool.widget.VerticalTextview;
import rt.myschool.widget.autolayout.AutoAppBarLayout;
import rt.myschool.widget.autolayout.AutoTabLayout;

/**
 * ButterKnife calls bind with a Finder that can search the given source object. The returned
 * Unbinder is the only handle for clearing these bindings later.
 */
public class XiaoYuanFragment$$ViewBinder<T extends rt.myschool.ui.xiaoyuan.XiaoYuanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views, so that unbind can undo exactly what the
   * constructor attached. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.xiaoyuan.XiaoYuanFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove this view's click listener, while the matching target
     * field is nulled separately. The next two view fields play the same role for 'more' and
     * 'll_notice'.
     */
    private View view2131755596;

    private View view2131755967;

    private View view2131755989;

    /**
     * Every lookup is required: a missing id makes the Finder throw with the field (and method)
     * named in the message, so the layout and these fields must stay in step. The three clickable
     * views are each cast into their field, stored here and given a listener.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // DebouncingOnClickListener drops a click that arrives right after another one was handled,
      // so a double tap reaches onClick once. All three listeners forward to the same onClick,
      // which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      view2131755967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AutoAppBarLayout.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.mainContent = finder.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
      target.mTabStrip = finder.findRequiredViewAsType(source, R.id.tabs, "field 'mTabStrip'", AutoTabLayout.class);
      target.xiaoyuanNotice = finder.findRequiredViewAsType(source, R.id.xiaoyuan_notice, "field 'xiaoyuanNotice'", ImageView.class);
      target.rcvNoticeList = finder.findRequiredViewAsType(source, R.id.rcv_notice_list, "field 'rcvNoticeList'", RecyclerView.class);
      // fake_status_bar is a plain View field, so it is found without a type check or cast.
      target.fake_status_bar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.ll_notice, "field 'll_notice' and method 'onClick'");
      target.ll_notice = (LinearLayout) finder.castView(view, R.id.ll_notice, "field 'll_notice'");
      view2131755989 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.vericalTvOne = finder.findRequiredViewAsType(source, R.id.verical_tv_one, "field 'vericalTvOne'", VerticalTextview.class);
      target.vericalTvTwo = finder.findRequiredViewAsType(source, R.id.verical_tv_two, "field 'vericalTvTwo'", VerticalTextview.class);
      target.xiaoyuanBanenr = finder.findRequiredViewAsType(source, R.id.xiaoyuan_banenr, "field 'xiaoyuanBanenr'", Banner.class);
    }

    /**
     * The listeners must be removed through the stored view fields before those fields are nulled,
     * because the removal calls go through them.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of dereferencing the view fields that the first
      // call already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.more = null;
      target.toolbar = null;
      target.appbar = null;
      target.viewpager = null;
      target.mainContent = null;
      target.mTabStrip = null;
      target.xiaoyuanNotice = null;
      target.rcvNoticeList = null;
      target.fake_status_bar = null;
      target.swipeRefreshLayout = null;
      target.ll_notice = null;
      target.vericalTvOne = null;
      target.vericalTvTwo = null;
      target.xiaoyuanBanenr = null;

      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755967.setOnClickListener(null);
      view2131755967 = null;
      view2131755989.setOnClickListener(null);
      view2131755989 = null;

      // Clearing target last makes any later unbind call hit the guard above.
      this.target = null;
    }
  }
}
