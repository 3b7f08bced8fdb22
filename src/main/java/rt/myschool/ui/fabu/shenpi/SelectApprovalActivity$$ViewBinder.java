/*
 * Binds SelectApprovalActivity's toolbar, title, back and tvLaoshi views by id, and routes taps on
 * back and tvLaoshi to the activity's onViewClicked. bind only creates an InnerUnbinder. The
 * lookups and listener setup happen in that unbinder's constructor, which fails if a required view
 * is missing from the layout. unbind reverses every step once, nulling the fields and listeners so
 * the activity's views can be released.
 */
package rt.myschool.ui.fabu.shenpi;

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

public class SelectApprovalActivity$$ViewBinder<T extends SelectApprovalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectApprovalActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view that received it.
     */
    private View backView;

    private View tvLaoshiView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Views with both a field and a listener are found uncast once, then cast for the field and
      // kept in their own member for the listener.
      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap from
      // starting two approval screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      view = finder.findRequiredView(source, R.id.tv_laoshi, "field 'tvLaoshi' and method 'onViewClicked'");
      target.tvLaoshi = (TextView) finder.castView(view, R.id.tv_laoshi, "field 'tvLaoshi'");
      tvLaoshiView = view;
      // tvLaoshi shares onViewClicked with back; the activity tells them apart by view id.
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
      // A second unbind call finds target already null and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.tvLaoshi = null;

      backView.setOnClickListener(null);
      backView = null;
      tvLaoshiView.setOnClickListener(null);
      tvLaoshiView = null;

      this.target = null;
    }
  }
}
