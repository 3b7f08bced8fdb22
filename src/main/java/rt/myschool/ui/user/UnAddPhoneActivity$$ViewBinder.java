/*
 * Binds the views of UnAddPhoneActivity into its fields and sends clicks on three of them to its
 * onViewClicked, then undoes all of that on unbind. bind hands the work to an InnerUnbinder whose
 * constructor finds each view by id in source, casts it, stores it on target, and keeps its own
 * reference to each clickable view. unbind clears the fields and listeners and may run only once,
 * since a second call finds target already null and throws.
 */
package rt.myschool.ui.user;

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

public class UnAddPhoneActivity$$ViewBinder<T extends UnAddPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens in this constructor, so the returned Unbinder is the only handle for
    // clearing these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UnAddPhoneActivity> implements Unbinder {
    protected T target;

    /**
     * The three view references are held here, apart from the target's fields, so unbind can still
     * detach their click listeners after it has nulled those fields.
     */
    private View backView;

    private View btnCardRegisterView;

    private View ivExplainView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field that could not be bound and appears in the error if the
      // view is missing or has the wrong type.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
      // onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_card_register, "field 'btnCardRegister' and method 'onViewClicked'");
      target.btnCardRegister = (TextView) finder.castView(view, R.id.btn_card_register, "field 'btnCardRegister'");
      btnCardRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // All three clickable views share the single onViewClicked handler, which tells them apart
      // by view id.
      view = finder.findRequiredView(source, R.id.iv_explain, "field 'ivExplain' and method 'onViewClicked'");
      target.ivExplain = (ImageView) finder.castView(view, R.id.iv_explain, "field 'ivExplain'");
      ivExplainView = view;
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
      // Guards against a second unbind, because target is set to null at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.tvNullMessage = null;
      target.btnCardRegister = null;
      target.ivExplain = null;

      // Removing each listener lets the view stop holding the inner listener, which in turn holds
      // target.
      backView.setOnClickListener(null);
      backView = null;
      btnCardRegisterView.setOnClickListener(null);
      btnCardRegisterView = null;
      ivExplainView.setOnClickListener(null);
      ivExplainView = null;

      // Cleared last, so any later call to unbind hits the guard above.
      this.target = null;
    }
  }
}
