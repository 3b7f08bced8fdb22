/*
 * Binds the change-phone screen's views to the activity's fields, routes their clicks to one click
 * handler, and undoes both on unbind. bind creates an InnerUnbinder, and its constructor does
 * every lookup against source through the Finder. The views back, btn_sure and btn_getcode get
 * click listeners that all forward to onViewClicked, which tells them apart by view id. The
 * unbinder keeps those three views so unbind can detach their listeners after it clears the
 * target's fields.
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

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new unbinder, and the caller must keep it to release this binding later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChangePhoneActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View btnSureView;

    private View btnGetcodeView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is absent from source, so a
     * layout that lacks any of these ids fails here instead of leaving a null field. The quoted
     * description strings only appear in that error message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // The raw view is cast in a separate step and kept in backView because unbind must later
      // remove its listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // DebouncingOnClickListener drops a repeated click that arrives before its pending re-enable
      // runs, so a double tap reaches onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
      target.btn_sure = (Button) finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
      btnSureView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvNowPhone = finder.findRequiredViewAsType(source, R.id.tv_now_phone, "field 'tvNowPhone'", TextView.class);
      target.etNewphone = finder.findRequiredViewAsType(source, R.id.et_newphone, "field 'etNewphone'", EditText.class);
      target.etBeforePass = finder.findRequiredViewAsType(source, R.id.et_before_pass, "field 'etBeforePass'", EditText.class);
      target.etVerify = finder.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
      target.btnGetcode = (TextView) finder.castView(view, R.id.btn_getcode, "field 'btnGetcode'");
      btnGetcodeView = view;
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
      // A second unbind fails fast instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.btn_sure = null;
      target.tvNowPhone = null;
      target.etNewphone = null;
      target.etBeforePass = null;
      target.etVerify = null;
      target.btnGetcode = null;

      // Removing the listener stops the view from holding the anonymous listener, which captures
      // target.
      backView.setOnClickListener(null);
      backView = null;
      btnSureView.setOnClickListener(null);
      btnSureView = null;
      btnGetcodeView.setOnClickListener(null);
      btnGetcodeView = null;

      // Clearing target last marks this unbinder as spent for the null check above.
      this.target = null;
    }
  }
}
