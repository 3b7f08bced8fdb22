/*
 * Binds the fragment's layout views into its fields, connects five of those views to its
 * onViewClicked handler, and undoes all of this on unbind. bind returns a new InnerUnbinder, and
 * that constructor does the work: it looks up each view in source through the Finder and casts it
 * to the field's type. The five click targets are also kept in private fields so that unbind can
 * detach their listeners. unbind may run only once, because a second call finds target null and
 * throws.
 */
package rt.myschool.ui.banjiquan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Holds no state of its own, so each bind call returns a fresh unbinder that keeps only that
 * call's target and views.
 */
public class ParentBanjiQuanFragment$$ViewBinder<T extends ParentBanjiQuanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Links one target to its views from construction until unbind, and nulls target at the end of
   * unbind to mark the bindings as gone.
   */
  protected static class InnerUnbinder<T extends ParentBanjiQuanFragment> implements Unbinder {
    protected T target;

    /**
     * The clickable views are held here as well as in the target, because unbind clears the target
     * fields first and still needs these views to remove their listeners.
     */
    private View view2131755967;

    private View view2131755519;

    private View view2131755521;

    private View view2131755523;

    private View view2131755525;

    /**
     * The Finder throws for any required view that is absent from source, so binding fails at the
     * first missing id rather than leaving a field null.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.fake_status_bar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      // A view that is both a field and a click target is looked up once as a plain View, then
      // cast for the field and kept for the listener, and its description string names both uses
      // for error messages.
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = finder.castView(view, R.id.more, "field 'more'");
      view2131755967 = view;
      // All five listeners pass the clicked view to the same target method, which switches on its
      // id, and the debouncing base class suppresses rapid repeat clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.ivTxl = finder.findRequiredViewAsType(source, R.id.iv_txl, "field 'ivTxl'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_tongxunlu, "field 'rlTongxunlu' and method 'onViewClicked'");
      target.rlTongxunlu = finder.castView(view, R.id.rl_tongxunlu, "field 'rlTongxunlu'");
      view2131755519 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivQl = finder.findRequiredViewAsType(source, R.id.iv_ql, "field 'ivQl'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_quanliao, "field 'rlQuanliao' and method 'onViewClicked'");
      target.rlQuanliao = finder.castView(view, R.id.rl_quanliao, "field 'rlQuanliao'");
      view2131755521 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_classphoto, "field 'rlClassphoto' and method 'onViewClicked'");
      target.rlClassphoto = finder.castView(view, R.id.rl_classphoto, "field 'rlClassphoto'");
      view2131755523 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llTool = finder.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_new_message, "field 'tvNewMessage' and method 'onViewClicked'");
      target.tvNewMessage = finder.castView(view, R.id.tv_new_message, "field 'tvNewMessage'");
      view2131755525 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The field name differs from its id here: message holds the rl_new_message view, while the
      // click listener sits on tv_new_message.
      target.message = finder.findRequiredViewAsType(source, R.id.rl_new_message, "field 'message'", RelativeLayout.class);
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.ll_null_content = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'll_null_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // Reading target into a local and checking it first makes a second unbind fail loudly
      // instead of clearing an object that is already cleared.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fake_status_bar = null;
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
      target.ivTxl = null;
      target.rlTongxunlu = null;
      target.ivQl = null;
      target.rlQuanliao = null;
      target.ivPhoto = null;
      target.rlClassphoto = null;
      target.llTool = null;
      target.tvNewMessage = null;
      target.message = null;
      target.rcv = null;
      target.swipeRefreshLayout = null;
      target.ll_null_content = null;

      // Listeners are removed through the kept references because the target fields were nulled
      // above, and this also drops each anonymous listener's hold on the target.
      view2131755967.setOnClickListener(null);
      view2131755967 = null;
      view2131755519.setOnClickListener(null);
      view2131755519 = null;
      view2131755521.setOnClickListener(null);
      view2131755521 = null;
      view2131755523.setOnClickListener(null);
      view2131755523 = null;
      view2131755525.setOnClickListener(null);
      view2131755525 = null;

      // Clearing target last is what arms the already-cleared check at the top of this method.
      this.target = null;
    }
  }
}
