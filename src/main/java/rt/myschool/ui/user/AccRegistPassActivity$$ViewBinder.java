/*
 * Binds AccRegistPassActivity's view fields to the views in its layout and sends taps on six of
 * those views to the activity's single onViewClicked handler. bind only creates an InnerUnbinder,
 * whose constructor does every lookup in layout-field order, and each required lookup fails at
 * once if the id is absent or the view has another type. The unbinder keeps the six clickable
 * views so that unbind can detach their listeners after it has nulled the activity's fields.
 */
package rt.myschool.ui.user;

import android.view.View;
import android.widget.CheckBox;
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
import rt.myschool.widget.textview.CSSTextView;

/**
 * bind holds no state of its own, so the returned Unbinder is the only handle able to undo this
 * binding.
 */
public class AccRegistPassActivity$$ViewBinder<T extends AccRegistPassActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity until unbind, and a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AccRegistPassActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can take the click listener off this view; the five View fields below
     * serve their own views in the same way.
     */
    private View backView;

    private View rlSeeView;

    private View ivCleanpassView;

    private View rlSeeAgainView;

    private View ivCleanpassAgainView;

    private View btnRegisterView;

    /**
     * Runs every lookup once against source, which ButterKnife passes in as the activity itself
     * when the activity binds itself.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // A plain findRequiredView followed by castView is used here, instead of
      // findRequiredViewAsType, because the raw View is needed for both the typed field and the
      // listener; the description names the field and the method so a failed lookup reports both.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on back or on the
      // register button reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.etPass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
      target.ivSee = finder.findRequiredViewAsType(source, R.id.iv_see, "field 'ivSee'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_see, "field 'rlSee' and method 'onViewClicked'");
      target.rlSee = (RelativeLayout) finder.castView(view, R.id.rl_see, "field 'rlSee'");
      rlSeeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_cleanpass, "field 'ivCleanpass' and method 'onViewClicked'");
      target.ivCleanpass = (ImageView) finder.castView(view, R.id.iv_cleanpass, "field 'ivCleanpass'");
      ivCleanpassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etPassAgain = finder.findRequiredViewAsType(source, R.id.et_pass_again, "field 'etPassAgain'", EditText.class);
      target.ivSeeAgain = finder.findRequiredViewAsType(source, R.id.iv_see_again, "field 'ivSeeAgain'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_see_again, "field 'rlSeeAgain' and method 'onViewClicked'");
      target.rlSeeAgain = (RelativeLayout) finder.castView(view, R.id.rl_see_again, "field 'rlSeeAgain'");
      rlSeeAgainView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_cleanpass_again, "field 'ivCleanpassAgain' and method 'onViewClicked'");
      target.ivCleanpassAgain = (ImageView) finder.castView(view, R.id.iv_cleanpass_again, "field 'ivCleanpassAgain'");
      ivCleanpassAgainView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
      target.btnRegister = (TextView) finder.castView(view, R.id.btn_register, "field 'btnRegister'");
      btnRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The last four lookups are fields only, with no click handler, so no View is kept for them.
      target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
      target.mCSSTextView = finder.findRequiredViewAsType(source, R.id.css_textview, "field 'mCSSTextView'", CSSTextView.class);
      target.tvRegistProtocol = finder.findRequiredViewAsType(source, R.id.tv_regist_protocol, "field 'tvRegistProtocol'", TextView.class);
      target.tvUseProtocol = finder.findRequiredViewAsType(source, R.id.tv_use_protocol, "field 'tvUseProtocol'", TextView.class);
    }

    /**
     * Calling unbind a second time throws IllegalStateException, because the first call leaves
     * target null.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.etPass = null;
      target.ivSee = null;
      target.rlSee = null;
      target.ivCleanpass = null;
      target.etPassAgain = null;
      target.ivSeeAgain = null;
      target.rlSeeAgain = null;
      target.ivCleanpassAgain = null;
      target.btnRegister = null;
      target.checkBox = null;
      target.mCSSTextView = null;
      target.tvRegistProtocol = null;
      target.tvUseProtocol = null;

      // Removing each listener breaks the link from the view back to the activity through the
      // anonymous listener, and only then is the saved view reference dropped.
      backView.setOnClickListener(null);
      backView = null;
      rlSeeView.setOnClickListener(null);
      rlSeeView = null;
      ivCleanpassView.setOnClickListener(null);
      ivCleanpassView = null;
      rlSeeAgainView.setOnClickListener(null);
      rlSeeAgainView = null;
      ivCleanpassAgainView.setOnClickListener(null);
      ivCleanpassAgainView = null;
      btnRegisterView.setOnClickListener(null);
      btnRegisterView = null;

      this.target = null;
    }
  }
}
