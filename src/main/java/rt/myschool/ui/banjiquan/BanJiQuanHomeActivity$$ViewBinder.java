/*
 * Binds BanJiQuanHomeActivity's annotated view fields and click handlers against a view source,
 * and undoes that binding later. bind() does no work itself: it builds an InnerUnbinder, whose
 * constructor looks up every view, stores each on the activity, and wires six of them to the
 * activity's single onViewClicked method. The same object is then the Unbinder. Calling its
 * unbind() clears the activity fields, detaches the six listeners and forgets the target, so it
 * can run only once.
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
 * Entry point for view binding; T is bounded by the activity so the binder can write straight into
 * its package-visible fields.
 */
public class BanJiQuanHomeActivity$$ViewBinder<T extends BanJiQuanHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder has already done all the binding in its constructor, so callers get
    // back a fully bound target.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; protected and static so it
   * keeps no reference to the enclosing binder.
   */
  protected static class InnerUnbinder<T extends BanJiQuanHomeActivity> implements Unbinder {
    /**
     * Becomes null after unbind(), which is how a second unbind() is detected.
     */
    protected T target;

    /**
     * This and the five fields below keep the views that received click listeners, so unbind() can
     * remove those listeners without looking the views up again.
     */
    private View view2131755596;

    private View view2131755967;

    private View view2131755519;

    private View view2131755521;

    private View view2131755523;

    private View view2131755525;

    /**
     * Every lookup uses the required form, so a missing view stops the binding here instead of
     * leaving a null field for later code.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Views that are both a field and a click target are fetched once as plain View, cast for
      // the field, then kept and given a listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // All six listeners forward to the same onViewClicked, which tells the views apart by id;
      // the debouncing listener collapses rapid repeated taps into one call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = finder.castView(view, R.id.more, "field 'more'");
      view2131755967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.ivTxl = finder.findRequiredViewAsType(source, R.id.iv_txl, "field 'ivTxl'", ImageView.class);
      target.ivQl = finder.findRequiredViewAsType(source, R.id.iv_ql, "field 'ivQl'", ImageView.class);
      target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.rl_tongxunlu, "field 'rlTongxunlu' and method 'onViewClicked'");
      target.rlTongxunlu = finder.castView(view, R.id.rl_tongxunlu, "field 'rlTongxunlu'");
      view2131755519 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_quanliao, "field 'rlQuanliao' and method 'onViewClicked'");
      target.rlQuanliao = finder.castView(view, R.id.rl_quanliao, "field 'rlQuanliao'");
      view2131755521 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_classphoto, "field 'rlClassphoto' and method 'onViewClicked'");
      target.rlClassphoto = finder.castView(view, R.id.rl_classphoto, "field 'rlClassphoto'");
      view2131755523 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The banner container is bound as a plain View with no listener; the clickable part is the
      // text inside it, bound next.
      target.rl_new_message = finder.findRequiredView(source, R.id.rl_new_message, "field 'rl_new_message'");
      view = finder.findRequiredView(source, R.id.tv_new_message, "field 'tvNewMessage' and method 'onViewClicked'");
      target.tvNewMessage = finder.castView(view, R.id.tv_new_message, "field 'tvNewMessage'");
      view2131755525 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.ll_null_content = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'll_null_content'", LinearLayout.class);
    }

    /**
     * Reverses the constructor: nulls the activity's view fields, detaches listeners, then drops
     * the target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and fails loudly instead of hitting the
      // already-nulled view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields stops the activity from holding onto views after unbinding.
      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.more = null;
      target.toolbar = null;
      target.ivTxl = null;
      target.ivQl = null;
      target.ivPhoto = null;
      target.rcv = null;
      target.rlTongxunlu = null;
      target.rlQuanliao = null;
      target.rlClassphoto = null;
      target.rl_new_message = null;
      target.tvNewMessage = null;
      target.swipeRefreshLayout = null;
      target.ll_null_content = null;

      // The listeners capture target, so they are removed from the views as well as dropping the
      // references here.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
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

      // Done last, after all fields and listeners are cleared; this is the flag the guard at the
      // top checks.
      this.target = null;
    }
  }
}
