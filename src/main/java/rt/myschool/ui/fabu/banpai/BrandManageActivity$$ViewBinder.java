/*
 * Binds the views of a BrandManageActivity layout into the activity's fields and hooks the back
 * button's click to its handler, then undoes both on unbind. bind builds an InnerUnbinder whose
 * constructor does every lookup through the Finder against source, and returns it so the caller
 * can later call unbind. unbind nulls each bound field, detaches the listener and clears its own
 * target, so it can run only once; a second call throws.
 */
package rt.myschool.ui.fabu.banpai;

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

public class BrandManageActivity$$ViewBinder<T extends BrandManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the one clickable view so that unbind can reverse exactly what the
   * constructor set up.
   */
  protected static class InnerUnbinder<T extends BrandManageActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener it attached to the back view.
     */
    private View view2131821456;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // The raw View is kept for attaching the listener, while castView gives the typed
      // RelativeLayout stored in the field.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // DebouncingOnClickListener ignores clicks that follow too closely on one already handled,
      // so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvManage = finder.findRequiredViewAsType(source, R.id.rcv_manage, "field 'rcvManage'", RecyclerView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as a flag: null means unbind already ran, so a repeated call fails at once
      // instead of writing into a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.rcvManage = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.swipeRefreshLayout = null;

      // Removing the listener stops the back view from keeping a reference to the activity through
      // the anonymous listener.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;

      this.target = null;
    }
  }
}
