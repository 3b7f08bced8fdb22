/*
 * Attaches PerfectInfoActivity's layout views to its fields and routes clicks on back and btn_sure
 * to its onViewClicked through debouncing listeners. Those two views are also kept in private
 * fields, so unbind can remove their listeners after nulling the activity fields. unbind clears
 * target last, and a second call throws IllegalStateException.
 */
package rt.myschool.ui.user;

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

public class PerfectInfoActivity$$ViewBinder<T extends PerfectInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PerfectInfoActivity> implements Unbinder {
    protected T target;

    private View view2131821456;

    private View view2131820858;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // The view is fetched untyped, then cast, because the same view is stored and given a click
      // listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.etIdCard = finder.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
      target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
      view2131820858 = view;
      // Butterknife's debouncing listener ignores a repeated tap while the first is being handled,
      // so onViewClicked runs once per tap on sure.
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.etIdCard = null;
      target.btnSure = null;

      // Listeners are removed through the stored views, since the activity fields pointing to them
      // were nulled above.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131820858.setOnClickListener(null);
      view2131820858 = null;

      // Clearing target marks the bindings as released, so the guard at the top rejects any later
      // unbind.
      this.target = null;
    }
  }
}
