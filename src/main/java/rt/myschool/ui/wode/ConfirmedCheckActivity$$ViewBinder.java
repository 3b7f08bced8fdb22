/*
 * Attaches the activity's view fields to the views in its layout by id and sends clicks on the
 * back container to the activity's click handler, then reverses both on unbind. bind does no
 * lookups itself: it builds an InnerUnbinder whose constructor finds, casts and assigns every view
 * at once. Required lookups fail at bind time when an id is absent or the view has another type.
 * unbind must be called at most once, after bind.
 */
package rt.myschool.ui.wode;

import android.support.v4.widget.NestedScrollView;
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

public class ConfirmedCheckActivity$$ViewBinder<T extends ConfirmedCheckActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside this constructor call, so the returned Unbinder is the only handle
    // for clearing them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the activity and the back view so unbind can clear the fields and detach the listener it
   * added.
   */
  protected static class InnerUnbinder<T extends ConfirmedCheckActivity> implements Unbinder {
    protected T target;

    /**
     * Held apart from target.back because unbind nulls the activity fields before it removes the
     * listener.
     */
    private View backView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      View view;
      // Looked up as a plain View first so the same object can be cast into the field and also get
      // the click listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // A debouncing listener drops rapid repeat clicks, so one tap calls onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because target is set to null only at the very end of a first
      // successful unbind.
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
      target.tvClass = null;
      target.tvTime = null;
      target.rcv = null;
      target.scrollView = null;
      target.tvNullMessage = null;
      target.llNullContent = null;

      // Removing the listener drops the anonymous class's reference to the activity.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
