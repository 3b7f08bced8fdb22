/*
 * Binds the forgot-password screen's layout views into the matching fields of a
 * ForgetPasswordActivity and wires six of them to its single click handler. bind creates an
 * InnerUnbinder whose constructor does every lookup and listener assignment at once, so the
 * target's fields are usable as soon as bind returns. The unbinder keeps its own references to the
 * clickable views, because unbind nulls the target's fields first and still has to detach those
 * listeners afterwards. An unbinder works once: after unbind clears its target, a second call
 * throws.
 */
package rt.myschool.ui.user;

import android.view.View;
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

/**
 * Holds no state: each bind call returns a fresh InnerUnbinder tied to the given target and view
 * source.
 */
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the link between one target and its views until unbind is called; the target reference
   * doubles as the "still bound" flag.
   */
  protected static class InnerUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * This and the next five View fields are kept only so unbind can remove the click listeners
     * after the target's own fields are already null.
     */
    private View backView;

    private View picCodeView;

    private View btnGetcodeView;

    private View btnOkView;

    private View tvTeacherView;

    private View tvParentView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups throw if the id is missing from the inflated layout or has another type,
      // so the layout must contain every id bound here; the quoted string only names the field in
      // that error.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // Clickable views are found, cast, stored in a private field, and then given a listener, in
      // that order, because unbind later reads the stored reference.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // Each of the six listeners forwards to the same onViewClicked, which tells the views apart
      // by id; the debouncing base class drops rapid repeat clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.etPicverify = finder.findRequiredViewAsType(source, R.id.et_picverify, "field 'etPicverify'", EditText.class);
      view = finder.findRequiredView(source, R.id.pic_code, "field 'picCode' and method 'onViewClicked'");
      target.picCode = (ImageView) finder.castView(view, R.id.pic_code, "field 'picCode'");
      picCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.etVerify = finder.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
      target.btnGetcode = (TextView) finder.castView(view, R.id.btn_getcode, "field 'btnGetcode'");
      btnGetcodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.etPass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
      target.btnOk = (TextView) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
      btnOkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onViewClicked'");
      target.tvTeacher = (TextView) finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
      tvTeacherView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_parent, "field 'tvParent' and method 'onViewClicked'");
      target.tvParent = (TextView) finder.castView(view, R.id.tv_parent, "field 'tvParent'");
      tvParentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.ivTeacher = finder.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
      target.ivParent = finder.findRequiredViewAsType(source, R.id.iv_parent, "field 'ivParent'", ImageView.class);
    }

    /**
     * Clears the target's view fields, detaches the six listeners, and finally drops the target;
     * it fails fast instead of silently repeating.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.etPhone = null;
      target.etPicverify = null;
      target.picCode = null;
      target.etVerify = null;
      target.btnGetcode = null;
      target.etPass = null;
      target.btnOk = null;
      target.tvTeacher = null;
      target.tvParent = null;
      target.ivTeacher = null;
      target.ivParent = null;

      // Removing the listeners releases the anonymous classes, which capture the target activity.
      backView.setOnClickListener(null);
      backView = null;
      picCodeView.setOnClickListener(null);
      picCodeView = null;
      btnGetcodeView.setOnClickListener(null);
      btnGetcodeView = null;
      btnOkView.setOnClickListener(null);
      btnOkView = null;
      tvTeacherView.setOnClickListener(null);
      tvTeacherView = null;
      tvParentView.setOnClickListener(null);
      tvParentView = null;

      // Nulling target last makes any later unbind hit the IllegalStateException above.
      this.target = null;
    }
  }
}
