/*
 * Binds a MyJifenActivity to its views. The InnerUnbinder constructor looks up back, tvTitle,
 * toolbar, jifen and toShop by id into the target's fields, and routes clicks on back and toShop
 * to target.onViewClicked. unbind nulls those fields, detaches both click listeners and clears the
 * target. A second unbind throws IllegalStateException.
 */
package rt.myschool.ui.wode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class MyJifenActivity$$ViewBinder<T extends rt.myschool.ui.wode.MyJifenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.wode.MyJifenActivity> implements Unbinder {
    protected T target;

    /**
     * view2131755596 and view2131755980 keep the two clickable views, so unbind can still reach
     * them after it nulls target.back and target.toShop.
     */
    private View view2131755596;

    private View view2131755980;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and method that need this id, and it appears in the
      // error thrown when the layout lacks the view.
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
      target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
      // Same pattern as back: one lookup serves the field, the stored reference and the listener.
      // Both listeners call the same onViewClicked, which tells the views apart by id.
      view = finder.findRequiredView(source, R.id.to_shop, "field 'toShop' and method 'onViewClicked'");
      target.toShop = (TextView) finder.castView(view, R.id.to_shop, "field 'toShop'");
      view2131755980 = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.jifen = null;
      target.toShop = null;

      // Detaching the listeners drops their hold on target, so the views cannot call into the
      // activity once unbound.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755980.setOnClickListener(null);
      view2131755980 = null;

      this.target = null;
    }
  }
}
