/*
 * Binds LookPermissionActivity's five views to its fields and routes clicks on the back view to
 * onViewClicked. unbind sets the fields to null, detaches that listener, and throws if called a
 * second time.
 */
package rt.myschool.ui.wode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class LookPermissionActivity$$ViewBinder<T extends LookPermissionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LookPermissionActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view so its listener can be removed after the target's field is cleared.
     */
    private View view2131755596;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // back is both a field and a click target, so it is found untyped, cast, and kept for
      // unbind; a missing id throws, with the description in the message.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvPermission = finder.findRequiredViewAsType(source, R.id.rcv_permission, "field 'rcvPermission'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing the target at the end makes any repeat call fail here, before the already-nulled
      // view field is used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.rcvPermission = null;

      // The listener, which captures the target, is detached through the kept view rather than
      // through the target's field.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;

      this.target = null;
    }
  }
}
