/*
 * Binds HeadClassActivity's toolbar, list, refresh and empty-state views from a source by id, and
 * wires the back view's click to onViewClicked. bind returns an InnerUnbinder that does this work
 * in its constructor. It keeps the back view so that unbind can detach its listener. unbind nulls
 * every bound field, removes that listener and then drops its target, so calling unbind twice
 * throws IllegalStateException.
 */
package rt.myschool.ui.wode.head;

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

public class HeadClassActivity$$ViewBinder<T extends HeadClassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HeadClassActivity> implements Unbinder {
    protected T target;

    /**
     * Kept because the click listener is set on the view itself. unbind needs this reference to
     * remove it after target.back has been cleared.
     */
    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // The back view is looked up once and then cast separately, because the same instance is
      // both stored in a field and given a click listener. The description string names both uses
      // so that a missing id gives a clear error.
      View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap
      // reaches onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is captured as a final local, so the listener calls the activity directly.
          // unbind removes the listener, which also drops this reference.
          target.onViewClicked(p0);
        }
      });
      target.clean = finder.findRequiredViewAsType(source, R.id.clean, "field 'clean'", RelativeLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.tvClassname = finder.findRequiredViewAsType(source, R.id.tv_classname, "field 'tvClassname'", TextView.class);
      target.rcvDaily = finder.findRequiredViewAsType(source, R.id.rcv_daily, "field 'rcvDaily'", RecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvBack = null;
      target.back = null;
      target.clean = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.toolbar = null;
      target.tvClassname = null;
      target.rcvDaily = null;
      target.swipeRefreshLayout = null;
      target.tvNullMessage = null;
      target.llNullContent = null;

      // Clearing the listener stops the view from holding the anonymous class, and through it the
      // activity.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
