/*
 * Binds SexActivity's eight annotated fields to views in its layout and sends clicks on the back
 * view to onViewClicked. The rows and check boxes are only looked up here; the activity's init
 * sets their change listeners. unbind nulls each field and removes the back listener, and a second
 * call throws.
 */
package rt.myschool.ui.wode;

import android.view.View;
import android.widget.CheckBox;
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

public class SexActivity$$ViewBinder<T extends rt.myschool.ui.wode.SexActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.wode.SexActivity> implements Unbinder {
    protected T target;

    /**
     * Back is the only view that gets a click listener, so it is the only view kept for removal in
     * unbind.
     */
    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A missing id, or a view of another class, makes this lookup fail with the quoted field
      // description.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // Debouncing ignores a second click that comes before its reset runs, so a rapid double tap
      // on back sends the change request once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.llMan = finder.findRequiredViewAsType(source, R.id.ll_man, "field 'llMan'", LinearLayout.class);
      target.llWomen = finder.findRequiredViewAsType(source, R.id.ll_women, "field 'llWomen'", LinearLayout.class);
      target.checkBoxMan = finder.findRequiredViewAsType(source, R.id.checkBoxMan, "field 'checkBoxMan'", CheckBox.class);
      target.checkBoxWoman = finder.findRequiredViewAsType(source, R.id.checkBoxWoman, "field 'checkBoxWoman'", CheckBox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // This guard depends on this.target being set to null at the end of unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.llMan = null;
      target.llWomen = null;
      target.checkBoxMan = null;
      target.checkBoxWoman = null;

      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
