/*
 * Binds CheckReceiveActivity's ButterKnife fields to views found by id in source, and routes
 * clicks on the back area and the receive button to onViewClicked. bind returns an InnerUnbinder
 * whose constructor does every lookup. Its unbind clears the same fields and listeners, and it may
 * run only once.
 */
package rt.myschool.ui.huodong;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class CheckReceiveActivity$$ViewBinder<T extends CheckReceiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CheckReceiveActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the back-area listener after the target field has been
     * cleared.
     */
    private View view2131755596;

    /**
     * Holds the receive button for the same reason, so its listener can be removed in unbind.
     */
    private View view2131755883;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with the quoted description if the id is missing from the
      // layout or has another type, so a layout change shows up at bind time.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // The debounced listener forwards to the activity's onViewClicked, which then dispatches on
      // the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.ivCoupon = finder.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tvGettime = finder.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGettime'", TextView.class);
      target.tvEndtime = finder.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onViewClicked'");
      target.btnReceive = (Button) finder.castView(view, R.id.btn_receive, "field 'btnReceive'");
      view2131755883 = view;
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
      // A null target means unbind already ran; a second call throws instead of touching the
      // cleared fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.ivCoupon = null;
      target.tv_name = null;
      target.tvGettime = null;
      target.tvEndtime = null;
      target.tvAddress = null;
      target.btnReceive = null;

      // Removing the listeners drops their references to target, so the views no longer hold the
      // activity once unbound.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755883.setOnClickListener(null);
      view2131755883 = null;

      this.target = null;
    }
  }
}
