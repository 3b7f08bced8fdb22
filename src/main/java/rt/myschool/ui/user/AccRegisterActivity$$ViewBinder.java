/*
 * Connects AccRegisterActivity's annotated view fields and its single click handler to the
 * inflated layout, and removes those links again. bind creates an InnerUnbinder, whose constructor
 * looks up each view by resource id in source through the Finder, casts it to the field's type and
 * stores it on the target. Six of those views also get a DebouncingOnClickListener that forwards
 * to target.onViewClicked, and are kept in private fields so unbind can detach the listeners
 * later. unbind works once: it nulls every bound field and listener and then clears target, so a
 * second call throws.
 */
package rt.myschool.ui.user;

import android.view.View;
import android.widget.EditText;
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

public class AccRegisterActivity$$ViewBinder<T extends rt.myschool.ui.user.AccRegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen inside the InnerUnbinder constructor, so the returned
    // object holds every reference needed to reverse them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.user.AccRegisterActivity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these View fields keeps a clickable view whose listener unbind must remove; views
     * bound only to a field are not kept, because nothing on them needs undoing.
     */
    private View backView;

    private View llGuanxiView;

    private View ivCleanphoneView;

    private View picCodeView;

    private View btnGetcodeView;

    private View btnOkView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType looks up and casts in one call; the quoted description only names
      // the field in the error raised when the id is absent or the view has the wrong type.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // Views that carry both a field and a click handler are fetched untyped first, so the same
      // View object can be cast for the field, remembered for unbind and given a listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick; all six
      // listeners route to the one onViewClicked, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.etStuname = finder.findRequiredViewAsType(source, R.id.et_stuname, "field 'etStuname'", EditText.class);
      target.etCardNo = finder.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
      target.etParentName = finder.findRequiredViewAsType(source, R.id.et_parent_name, "field 'etParentName'", EditText.class);
      target.tvGuanxi = finder.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tvGuanxi'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_guanxi, "field 'llGuanxi' and method 'onViewClicked'");
      target.llGuanxi = (LinearLayout) finder.castView(view, R.id.ll_guanxi, "field 'llGuanxi'");
      llGuanxiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // etPhone is bound as a TextView, matching the type declared for that field in the activity.
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_cleanphone, "field 'ivCleanphone' and method 'onViewClicked'");
      target.ivCleanphone = (ImageView) finder.castView(view, R.id.iv_cleanphone, "field 'ivCleanphone'");
      ivCleanphoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etPicverify = finder.findRequiredViewAsType(source, R.id.et_picverify, "field 'etPicverify'", EditText.class);
      view = finder.findRequiredView(source, R.id.pic_code, "field 'picCode' and method 'onViewClicked'");
      target.picCode = (ImageView) finder.castView(view, R.id.pic_code, "field 'picCode'");
      picCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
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
      view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
      target.btnOk = (TextView) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
      btnOkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
      target.llPicCode = finder.findRequiredViewAsType(source, R.id.ll_pic_code, "field 'llPicCode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call lands here and throws instead of
      // touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields drops the activity's references to its views.
      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.etStuname = null;
      target.etCardNo = null;
      target.etParentName = null;
      target.tvGuanxi = null;
      target.llGuanxi = null;
      target.etPhone = null;
      target.ivCleanphone = null;
      target.etPicverify = null;
      target.picCode = null;
      target.etVerify = null;
      target.btnGetcode = null;
      target.btnOk = null;
      target.llRoot = null;
      target.llPicCode = null;

      // Listeners are removed before the view references are dropped; each anonymous listener
      // captures target, so leaving them attached would keep the activity reachable from its
      // views.
      backView.setOnClickListener(null);
      backView = null;
      llGuanxiView.setOnClickListener(null);
      llGuanxiView = null;
      ivCleanphoneView.setOnClickListener(null);
      ivCleanphoneView = null;
      picCodeView.setOnClickListener(null);
      picCodeView = null;
      btnGetcodeView.setOnClickListener(null);
      btnGetcodeView = null;
      btnOkView.setOnClickListener(null);
      btnOkView = null;

      this.target = null;
    }
  }
}
