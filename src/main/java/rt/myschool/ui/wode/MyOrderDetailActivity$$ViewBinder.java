/*
 * Binds a MyOrderDetailActivity to its views. The InnerUnbinder constructor finds each required
 * view in source by id, casts it to the field's type and stores it on the target. back and
 * to_appraise also get debouncing click listeners that both call target.onViewClicked, which tells
 * them apart by id. unbind clears every bound field, removes both listeners and drops the target,
 * so it runs once and throws IllegalStateException on a second call.
 */
package rt.myschool.ui.wode;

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

public class MyOrderDetailActivity$$ViewBinder<T extends rt.myschool.ui.wode.MyOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.wode.MyOrderDetailActivity> implements Unbinder {
    protected T target;

    /**
     * view2131755596 (back) and view2131755984 (to_appraise) outlive the field nulling in unbind,
     * so their listeners can still be removed.
     */
    private View view2131755596;

    private View view2131755984;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // A required view missing from the layout stops binding with an error that quotes this
      // description, so a renamed id fails as soon as the screen opens.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.tvBianhao = finder.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
      target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvTiyan = finder.findRequiredViewAsType(source, R.id.tv_tiyan, "field 'tvTiyan'", TextView.class);
      target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      // to_appraise is bound whether or not the activity shows it. A GONE view still sits in the
      // view tree, so the lookup succeeds.
      view = finder.findRequiredView(source, R.id.to_appraise, "field 'to_appraise' and method 'onViewClicked'");
      target.to_appraise = (TextView) finder.castView(view, R.id.to_appraise, "field 'to_appraise'");
      view2131755984 = view;
      // Rapid repeat taps are filtered out before they reach onViewClicked.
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
      target.tvBianhao = null;
      target.ivLogo = null;
      target.tvName = null;
      target.tvTiyan = null;
      target.tvNum = null;
      target.to_appraise = null;

      // Listeners are removed after the fields are nulled, which is why the views were stored
      // separately. Left attached, they would keep the activity reachable from the views.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755984.setOnClickListener(null);
      view2131755984 = null;

      this.target = null;
    }
  }
}
