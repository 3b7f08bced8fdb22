/*
 * Wires the activity's annotated view fields and its click handler to the inflated layout, then
 * releases them on request. bind passes the target, finder and source to InnerUnbinder, whose
 * constructor finds each required view, casts it into the matching target field, and gives seven
 * of them a debouncing click listener that routes to the single onViewClicked method. Those seven
 * views are kept in private fields so unbind can detach their listeners. unbind must be called
 * once after bind, because a second call finds target null and throws.
 */
package rt.myschool.ui.fabu.news;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

/**
 * Holds no state of its own: each bind call builds a fresh InnerUnbinder, so one instance can
 * serve any number of targets.
 */
public class SendNewsFourActivity$$ViewBinder<T extends rt.myschool.ui.fabu.news.SendNewsFourActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the clickable views between binding and unbinding.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.news.SendNewsFourActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null is how a later unbind call detects that the bindings were
     * already released.
     */
    protected T target;

    /**
     * Each of the seven View fields keeps one view that was given a click listener, because unbind
     * needs that reference to remove the listener after the target's own fields are cleared.
     */
    private View view2131821456;

    private View view2131822084;

    private View view2131821967;

    private View view2131820895;

    private View view2131821299;

    private View view2131821300;

    private View view2131820898;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType looks the id up in source and casts it; the quoted description
      // names the field the finder reports on when it cannot supply the view.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // Views that both fill a field and take a click are fetched untyped first, so one reference
      // can be cast into the field, stored for unbinding and given a listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // Every click that passes the debounce goes to the same onViewClicked, which tells the views
      // apart by id, so adding a clickable view only needs a new case there.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
      target.clean = (RelativeLayout) finder.castView(view, R.id.clean, "field 'clean'");
      view2131822084 = view;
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
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      view2131821967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      // more2 and the other views bound by type alone get no listener and are not stored, so
      // unbind only nulls their target fields.
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.tvStep = finder.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_click_pic, "field 'rlClickPic' and method 'onViewClicked'");
      target.rlClickPic = (RelativeLayout) finder.castView(view, R.id.rl_click_pic, "field 'rlClickPic'");
      view2131820895 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ReboundScrollView.class);
      view = finder.findRequiredView(source, R.id.btn_yulan, "field 'btnYulan' and method 'onViewClicked'");
      target.btnYulan = (Button) finder.castView(view, R.id.btn_yulan, "field 'btnYulan'");
      view2131821299 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
      target.btnFinish = (Button) finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
      view2131821300 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rlBottomBtn = finder.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'", RelativeLayout.class);
      target.ivHeadPic = finder.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'ivHeadPic'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_switch_headpic, "field 'tvSwitchHeadpic' and method 'onViewClicked'");
      target.tvSwitchHeadpic = (TextView) finder.castView(view, R.id.tv_switch_headpic, "field 'tvSwitchHeadpic'");
      view2131820898 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target at the end makes any repeated unbind fail here instead of touching null
      // view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping these references lets the activity stop holding the view tree once it is unbound.
      target.ivBack = null;
      target.tvBack = null;
      target.back = null;
      target.clean = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.ivMore2 = null;
      target.tvMore2 = null;
      target.more2 = null;
      target.toolbar = null;
      target.tvStep = null;
      target.rlClickPic = null;
      target.scrollView = null;
      target.btnYulan = null;
      target.btnFinish = null;
      target.rlBottomBtn = null;
      target.ivHeadPic = null;
      target.tvSwitchHeadpic = null;

      // Each removed listener captured target, so detaching it breaks the link from the view back
      // to the activity before the stored reference is dropped.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131822084.setOnClickListener(null);
      view2131822084 = null;
      view2131821967.setOnClickListener(null);
      view2131821967 = null;
      view2131820895.setOnClickListener(null);
      view2131820895 = null;
      view2131821299.setOnClickListener(null);
      view2131821299 = null;
      view2131821300.setOnClickListener(null);
      view2131821300 = null;
      view2131820898.setOnClickListener(null);
      view2131820898 = null;

      // Cleared last, so the guard above only trips once every field and listener has been
      // released.
      this.target = null;
    }
  }
}
