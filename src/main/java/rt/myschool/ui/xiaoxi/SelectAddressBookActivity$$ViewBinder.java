/*
 * Binds the views of a SelectAddressBookActivity to its fields through ButterKnife's Finder and
 * routes clicks on the back view to onViewClicked. The InnerUnbinder constructor does the lookups,
 * and unbind reverses them, so a second unbind throws IllegalStateException.
 */
package rt.myschool.ui.xiaoxi;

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

public class SelectAddressBookActivity$$ViewBinder<T extends SelectAddressBookActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectAddressBookActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back view so unbind can detach its listener after the target's field has been
     * nulled.
     */
    private View view2131755596;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType both finds the view and checks that it is an ImageView, and it
      // throws if either step fails.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // Rapid repeat taps are filtered out before the view reaches onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means the bindings were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.rcv = null;

      // The listener is removed through the saved reference, because target.back is already null.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;

      this.target = null;
    }
  }
}
