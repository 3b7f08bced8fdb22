/*
 * Binds the views of SeeAddParentActivity's layout into its fields and routes taps on the back
 * container to its onViewClicked handler. bind creates an InnerUnbinder whose constructor does
 * every lookup at once, so it can only succeed once the content view holding these ids is set.
 * unbind later reverses each assignment and detaches the listener, and it may be called only once.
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

public class SeeAddParentActivity$$ViewBinder<T extends SeeAddParentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each bind call yields a fresh InnerUnbinder, and the returned Unbinder is the only handle
    // for releasing these references later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SeeAddParentActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.back so unbind can still detach the listener after the target's
     * fields have been nulled.
     */
    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // findRequiredView throws with this description if the id is absent, so a layout without
      // R.id.back makes binding fail outright rather than leaving a null field.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener ignores repeat taps until the current one has been dispatched, so
      // a quick double tap does not run the back handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.rcv = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.swipeRefreshLayout = null;
      target.tvMessage = null;

      // Removing the listener drops the anonymous class's hold on target, which would otherwise
      // keep the activity reachable from the view.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
