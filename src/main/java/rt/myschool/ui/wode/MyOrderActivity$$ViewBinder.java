/*
 * Binds a MyOrderActivity to its views. The InnerUnbinder constructor fills ivBack, back, tvTitle,
 * toolbar, myorderTab and myorderViewpager from source by id, and sends clicks on back to
 * target.onViewClicked. unbind nulls the same fields, removes the back listener and forgets the
 * target, throwing IllegalStateException if it is called again.
 */
package rt.myschool.ui.wode;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoTabLayout;
import rt.myschool.widget.autolayout.AutoToolbar;

public class MyOrderActivity$$ViewBinder<T extends rt.myschool.ui.wode.MyOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.wode.MyOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view so unbind can detach its listener after target.back has been set to
     * null.
     */
    private View view2131755596;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // The description string names the field and method that need this id, and it appears in the
      // error thrown when the view is missing.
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
      // Typed lookups cast to the given class, so a layout where myorder_tab is not an
      // AutoTabLayout fails at bind time rather than later on first use.
      target.myorderTab = finder.findRequiredViewAsType(source, R.id.myorder_tab, "field 'myorderTab'", AutoTabLayout.class);
      target.myorderViewpager = finder.findRequiredViewAsType(source, R.id.myorder_viewpager, "field 'myorderViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeated unbind fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.myorderTab = null;
      target.myorderViewpager = null;

      view2131755596.setOnClickListener(null);
      view2131755596 = null;

      this.target = null;
    }
  }
}
