/*
 * Binds the views of TeachClassListActivity into its fields and routes clicks on the back area to
 * its onViewClicked method. bind creates an InnerUnbinder, whose constructor does all lookups and
 * wiring at once. unbind reverses that work: it clears every bound field, detaches the click
 * listener and drops the target, so a second unbind call throws.
 */
package rt.myschool.ui.wode.Tscore;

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

public class TeachClassListActivity$$ViewBinder<T extends TeachClassListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is made on each bind, and each one holds its own target and listener
    // reference; the required lookups throw if a view id is absent from source.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TeachClassListActivity> implements  Unbinder{
    protected T target;

    /**
     * Kept apart from target.back so unbind can still detach the listener after the target's
     * fields are nulled.
     */
    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // One lookup serves both the back field and the click wiring, so the description string
      // names both for the error message.
      View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout)finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener ignores a repeated click that arrives before the earlier one is
      // released, so a double tap runs onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvClass = finder.findRequiredViewAsType(source, R.id.rcv_class, "field 'rcvClass'", RecyclerView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so this guard makes a second unbind fail loudly
      // instead of hitting a null backView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.rcvClass = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.swipeRefreshLayout = null;

      // The anonymous listener captures target, so detaching it stops the view from holding the
      // activity after unbind.
      backView.setOnClickListener(null);
      backView = null;
      this.target = null;
    }
  }
}
