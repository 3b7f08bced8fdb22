/*
 * Connects a CouponSearchResultActivity to its layout. bind creates an InnerUnbinder, and its
 * constructor looks up each view by id, stores it in the matching field of the activity, and
 * routes clicks on the back view to onViewClicked. The unbinder keeps the target and the back view
 * so that unbind can later null every bound field and remove the click listener. unbind may run
 * only once.
 */
package rt.myschool.ui.huodong;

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

public class CouponSearchResultActivity$$ViewBinder<T extends CouponSearchResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the back view between binding and unbind. A non-null target means the
   * bindings are still live.
   */
  protected static class InnerUnbinder<T extends CouponSearchResultActivity> implements Unbinder {
    protected T target;

    private View view2131821456;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // The back view is looked up once and used for both the back field and the click hook. The
      // same view is kept in view2131821456 so that unbind can detach its listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeats, before
      // reaching onViewClicked with the clicked view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails here instead of touching fields that
      // were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.rcv = null;
      target.llNullContent = null;
      target.swipeRefreshLayout = null;

      view2131821456.setOnClickListener(null);
      view2131821456 = null;

      this.target = null;
    }
  }
}
