/*
 * Connects a ShareReceiveActivity to its layout. bind hands the target, a Finder and the source to
 * a new InnerUnbinder. Its constructor looks up each required view, casts it and stores it in the
 * activity's fields, and gives eight of those views a debouncing click listener that forwards to
 * the activity's single onViewClicked. The views with listeners are also kept in the unbinder, so
 * unbind can detach those listeners, null every bound field and drop the target; a second unbind
 * throws.
 */
package rt.myschool.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Holds no state, so each bind call returns a fresh, independent InnerUnbinder.
 */
public class ShareReceiveActivity$$ViewBinder<T extends rt.myschool.ui.user.ShareReceiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target means the bindings are live; unbind sets it to null to mark them as cleared.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.user.ShareReceiveActivity> implements Unbinder {
    protected T target;

    /**
     * Each view field here holds one view that got a click listener in the constructor; this one
     * holds the R.id.back view. The fields exist only so unbind can reach those views again and
     * clear their listeners.
     */
    private View view2131821456;

    private View view2131821967;

    /**
     * This field and the next two hold the three checkBox views, and the one after them holds
     * R.id.ll_share_link.
     */
    private View view2131820899;

    private View view2131820900;

    private View view2131820901;

    private View view2131820902;

    /**
     * These last two hold R.id.rl_click_pic and R.id.tv_switch_headpic.
     */
    private View view2131820895;

    private View view2131820898;

    /**
     * Every lookup is a required one. If an id is missing from the layout, or a view has a
     * different class, the Finder fails at that point and no later field is set. The message
     * strings name the field, and the method where a click is bound, for that failure.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // view is reused for each view that needs both a field and a listener: it is found once,
      // cast for the field, remembered for unbind, then given its listener.
      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      // castView converts the view already found to the field's declared type instead of looking
      // it up a second time.
      target.back = finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // doClick passes the clicked view along, so onViewClicked can tell the eight sources apart
      // by their id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = finder.castView(view, R.id.more, "field 'more'");
      view2131821967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      // Views bound only with findRequiredViewAsType, such as more2, get a field but no listener,
      // so they have no entry among the unbinder's view fields.
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      view = finder.findRequiredView(source, R.id.checkBox_fengcai, "field 'checkBoxFengcai' and method 'onViewClicked'");
      target.checkBoxFengcai = finder.castView(view, R.id.checkBox_fengcai, "field 'checkBoxFengcai'");
      view2131820899 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.checkBox_news, "field 'checkBoxNews' and method 'onViewClicked'");
      target.checkBoxNews = finder.castView(view, R.id.checkBox_news, "field 'checkBoxNews'");
      view2131820900 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.checkBox_tujiian, "field 'checkBoxTujiian' and method 'onViewClicked'");
      target.checkBoxTujiian = finder.castView(view, R.id.checkBox_tujiian, "field 'checkBoxTujiian'");
      view2131820901 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.shareImg = finder.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
      target.shareContent = finder.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_share_link, "field 'llShareLink' and method 'onViewClicked'");
      target.llShareLink = finder.castView(view, R.id.ll_share_link, "field 'llShareLink'");
      view2131820902 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
      target.detailWeb = finder.findRequiredViewAsType(source, R.id.web, "field 'detailWeb'", WebView.class);
      target.ivHeadPic = finder.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'ivHeadPic'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_click_pic, "field 'rlClickPic' and method 'onViewClicked'");
      target.rlClickPic = finder.castView(view, R.id.rl_click_pic, "field 'rlClickPic'");
      view2131820895 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_switch_headpic, "field 'tvSwitchHeadpic' and method 'onViewClicked'");
      target.tvSwitchHeadpic = finder.castView(view, R.id.tv_switch_headpic, "field 'tvSwitchHeadpic'");
      view2131820898 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvClick = finder.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Checking the target first makes a repeated unbind fail with this clear message rather than
      // on a null reference further down.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvBack = null;
      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.ivMore2 = null;
      target.tvMore2 = null;
      target.more2 = null;
      target.toolbar = null;
      target.checkBoxFengcai = null;
      target.checkBoxNews = null;
      target.checkBoxTujiian = null;
      target.shareImg = null;
      target.shareContent = null;
      target.llShareLink = null;
      target.etTitle = null;
      target.detailWeb = null;
      target.ivHeadPic = null;
      target.rlClickPic = null;
      target.tvSwitchHeadpic = null;
      target.tvClick = null;

      // Each anonymous listener captures the target, so removing it stops the views from keeping
      // the activity reachable.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821967.setOnClickListener(null);
      view2131821967 = null;
      view2131820899.setOnClickListener(null);
      view2131820899 = null;
      view2131820900.setOnClickListener(null);
      view2131820900 = null;
      view2131820901.setOnClickListener(null);
      view2131820901 = null;
      view2131820902.setOnClickListener(null);
      view2131820902 = null;
      view2131820895.setOnClickListener(null);
      view2131820895 = null;
      view2131820898.setOnClickListener(null);
      view2131820898 = null;

      // Cleared last, so any later unbind call stops at the check at the top.
      this.target = null;
    }
  }
}
