/*
 * Binds SetNewPassActivity's annotated fields to views in its layout and sends clicks on the back,
 * confirm and forgot-password views to onViewClicked. bind creates an InnerUnbinder, and its
 * constructor does every lookup at once. The activity keeps the returned Unbinder. Calling unbind
 * later nulls every field and removes the three click listeners; calling unbind a second time
 * throws.
 */
package rt.myschool.ui.wode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class SetNewPassActivity$$ViewBinder<T extends rt.myschool.ui.wode.SetNewPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.wode.SetNewPassActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept here as well as in the target's field, so unbind can still
     * remove its listener after that field has been nulled.
     */
    private View rlForgetView;

    private View backView;

    private View btnOkView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with the quoted description when the id is missing or the
      // view has another type, so the layout must contain every bound id.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // DebouncingOnClickListener ignores a second click that arrives before its reset runs on the
      // main thread, so a quick double tap on back or confirm calls onViewClicked once. All three
      // listeners go to the same method, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
      target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
      btnOkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.msAcount = finder.findRequiredViewAsType(source, R.id.ms_acount, "field 'msAcount'", TextView.class);
      target.etBeforePass = finder.findRequiredViewAsType(source, R.id.et_before_pass, "field 'etBeforePass'", EditText.class);
      target.etNewpass = finder.findRequiredViewAsType(source, R.id.et_newpass, "field 'etNewpass'", EditText.class);
      target.againPass = finder.findRequiredViewAsType(source, R.id.again_pass, "field 'againPass'", EditText.class);
      target.tvForgetpass = finder.findRequiredViewAsType(source, R.id.tv_forgetpass, "field 'tvForgetpass'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_forget, "field 'rlForget' and method 'onViewClicked'");
      target.rlForget = (RelativeLayout) finder.castView(view, R.id.rl_forget, "field 'rlForget'");
      rlForgetView = view;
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
      // This check works because this.target is set to null at the end of unbind, so a repeated
      // call throws instead of clearing the views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.btnOk = null;
      target.msAcount = null;
      target.etBeforePass = null;
      target.etNewpass = null;
      target.againPass = null;
      target.tvForgetpass = null;
      target.rlForget = null;

      // The listeners are removed through the kept views because the target's fields are already
      // null at this point.
      backView.setOnClickListener(null);
      backView = null;
      btnOkView.setOnClickListener(null);
      btnOkView = null;
      rlForgetView.setOnClickListener(null);
      rlForgetView = null;

      this.target = null;
    }
  }
}
