/*
 * Binds the views of a Login screen to its fields, routes taps on five of them to Login.onClick,
 * and can undo that binding. bind creates an InnerUnbinder, and its constructor does every lookup
 * against the given source through the Finder. The constructor also keeps the five clickable views
 * in its own fields so unbind can detach their listeners later. unbind may run once: it clears the
 * target's view fields, removes the listeners and drops the target, so a second call throws.
 */
package rt.myschool.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;

public class Login$$ViewBinder<T extends Login> implements ViewBinder<T> {
  /**
   * Returns a new unbinder. All lookups happen in its constructor, so a required view missing from
   * source makes binding fail here rather than at first use.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Login> implements Unbinder {
    protected T target;

    /**
     * Keeps the login button so unbind can detach its listener; the four view fields below do the
     * same for the teacher tab, parent tab, register and forgot-password views.
     */
    private View view2131755958;

    private View view2131755910;

    private View view2131755953;

    private View view2131755959;

    private View view2131755960;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each clickable view is looked up once, cast into its field, kept in an unbinder field and
      // given a DebouncingOnClickListener, which swallows rapid repeat clicks so a double tap does
      // not start two logins.
      view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
      target.login = finder.castView(view, R.id.login, "field 'login'");
      view2131755958 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onClick'");
      target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
      view2131755910 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_jiazhang, "field 'tvJiazhang' and method 'onClick'");
      target.tvJiazhang = finder.castView(view, R.id.tv_jiazhang, "field 'tvJiazhang'");
      view2131755953 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without a click handler are only looked up and type-checked.
      target.ivTeacher = finder.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
      target.ivJiazhang = finder.findRequiredViewAsType(source, R.id.iv_jiazhang, "field 'ivJiazhang'", ImageView.class);
      target.llPhone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
      target.llPwd = finder.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onClick'");
      target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
      view2131755959 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
      target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
      view2131755960 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.etPass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call is rejected instead of reaching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.login = null;
      target.tvTeacher = null;
      target.tvJiazhang = null;
      target.ivTeacher = null;
      target.ivJiazhang = null;
      target.llPhone = null;
      target.llPwd = null;
      target.tvRegist = null;
      target.tvForgetPwd = null;
      target.etName = null;
      target.etPass = null;

      // The anonymous listeners hold the target, so removing them keeps a view that outlives the
      // activity from keeping the activity reachable.
      view2131755958.setOnClickListener(null);
      view2131755958 = null;
      view2131755910.setOnClickListener(null);
      view2131755910 = null;
      view2131755953.setOnClickListener(null);
      view2131755953 = null;
      view2131755959.setOnClickListener(null);
      view2131755959 = null;
      view2131755960.setOnClickListener(null);
      view2131755960 = null;

      this.target = null;
    }
  }
}
