/*
 * Binds the set-new-password screen. back and btn_ok get debounced click listeners that forward to
 * onViewClicked, while the account label and both password boxes are bound as plain fields.
 * InnerUnbinder's constructor does every lookup and keeps the two clickable views so their
 * listeners can be removed. unbind nulls the fields, detaches the listeners, clears target and
 * rejects a second call.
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

public class ForgetPassSetNewPassActivity$$ViewBinder<T extends ForgetPassSetNewPassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder for each call, which the caller keeps in order to release this binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ForgetPassSetNewPassActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View btnOkView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws on a missing id; the quoted strings only appear in that
      // exception.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // Found raw, then cast, and stored in backView so unbind can reach it.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.msAcount = finder.findRequiredViewAsType(source, R.id.ms_acount, "field 'msAcount'", TextView.class);
      target.etNewpass = finder.findRequiredViewAsType(source, R.id.et_newpass, "field 'etNewpass'", EditText.class);
      target.againPass = finder.findRequiredViewAsType(source, R.id.again_pass, "field 'againPass'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
      target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
      btnOkView = view;
      // The listener captures target, which is why unbind must remove it.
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
      // Fails fast if the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.msAcount = null;
      target.etNewpass = null;
      target.againPass = null;
      target.btnOk = null;

      backView.setOnClickListener(null);
      backView = null;
      btnOkView.setOnClickListener(null);
      btnOkView = null;

      // Cleared last so the check above catches any later call.
      this.target = null;
    }
  }
}
