/*
 * Connects AccountSafeActivity to its layout. bind creates an InnerUnbinder, and its constructor
 * looks up each view by id from source through the Finder and stores it in the matching field of
 * the target. It also attaches click listeners to back, ll_changephone and ll_password, and all
 * three forward to target.onViewClicked. The unbinder keeps those three clickable views so that
 * unbind can later detach their listeners and null every field it filled. unbind can succeed only
 * once per InnerUnbinder.
 */
package rt.myschool.ui.wode;

import android.view.View;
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

public class AccountSafeActivity$$ViewBinder<T extends AccountSafeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All the binding happens in the InnerUnbinder constructor, and the returned object is the
    // only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AccountSafeActivity> implements Unbinder {
    protected T target;

    /**
     * The three View fields hold the clickable views only so unbind can still reach them after the
     * target's fields have been nulled.
     */
    private View backView;

    private View llChangephoneView;

    private View llPasswordView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws with the quoted field name in its message when the id is
      // absent, so binding stops at the first missing view.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // A view that both fills a field and gets a click handler is found once as a plain View and
      // then cast, so the stored view and the wired view are the same instance.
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
      target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
      target.llAccount = finder.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
      target.tvChangephone = finder.findRequiredViewAsType(source, R.id.tv_changephone, "field 'tvChangephone'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_changephone, "field 'llChangephone' and method 'onViewClicked'");
      target.llChangephone = (LinearLayout) finder.castView(view, R.id.ll_changephone, "field 'llChangephone'");
      llChangephoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvIfsetting = finder.findRequiredViewAsType(source, R.id.tv_ifsetting, "field 'tvIfsetting'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onViewClicked'");
      target.llPassword = (LinearLayout) finder.castView(view, R.id.ll_password, "field 'llPassword'");
      llPasswordView = view;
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
      // target is set to null at the end of this method, so a second call on the same object fails
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.tvAccount = null;
      target.llAccount = null;
      target.tvChangephone = null;
      target.llChangephone = null;
      target.tvIfsetting = null;
      target.llPassword = null;

      // Each anonymous listener captured the final target, so removing the listeners stops these
      // views from keeping the activity reachable.
      backView.setOnClickListener(null);
      backView = null;
      llChangephoneView.setOnClickListener(null);
      llChangephoneView = null;
      llPasswordView.setOnClickListener(null);
      llPasswordView = null;

      this.target = null;
    }
  }
}
