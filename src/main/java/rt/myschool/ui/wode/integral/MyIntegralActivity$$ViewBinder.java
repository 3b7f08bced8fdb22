/*
 * Wires MyIntegralActivity's view fields to views looked up by resource id, and sends clicks on
 * five of them to its onViewClicked, for use with ButterKnife. bind creates an InnerUnbinder, and
 * its constructor does every lookup at once. Each required lookup fails if the view is absent, so
 * the layout must contain every id listed. The unbinder keeps the clickable views so that unbind
 * can later detach their listeners and clear every bound field on the activity.
 */
package rt.myschool.ui.wode.integral;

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
import rt.myschool.widget.recycleview.MyRecyclerView;

/**
 * bind passes the finder, target and source straight to InnerUnbinder, so binding happens eagerly
 * when bind is called, and the returned Unbinder owns the bindings.
 */
public class MyIntegralActivity$$ViewBinder<T extends rt.myschool.ui.wode.integral.MyIntegralActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.wode.integral.MyIntegralActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
     * already released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on the back view; the four fields
     * below do the same for tv_conversion and the three ll_jifen rows.
     */
    private View view2131821456;

    private View view2131821985;

    private View view2131821986;

    private View view2131821987;

    private View view2131821988;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // findRequiredView followed by castView is used here instead of findRequiredViewAsType
      // because the same View is also kept in a field and given a click listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // The debouncing listener ignores a tap that comes before the previous click has been
      // re-enabled, so rapid taps reach onViewClicked once; every listener forwards the clicked
      // view so the activity can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.tvSignMessage = finder.findRequiredViewAsType(source, R.id.tv_sign_message, "field 'tvSignMessage'", TextView.class);
      target.tvJifennum = finder.findRequiredViewAsType(source, R.id.tv_jifennum, "field 'tvJifennum'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_conversion, "field 'tvConversion' and method 'onViewClicked'");
      target.tvConversion = (TextView) finder.castView(view, R.id.tv_conversion, "field 'tvConversion'");
      view2131821985 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_jifen_detail, "field 'llJifenDetail' and method 'onViewClicked'");
      target.llJifenDetail = (LinearLayout) finder.castView(view, R.id.ll_jifen_detail, "field 'llJifenDetail'");
      view2131821986 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_jifen_record, "field 'llJifenRecord' and method 'onViewClicked'");
      target.llJifenRecord = (LinearLayout) finder.castView(view, R.id.ll_jifen_record, "field 'llJifenRecord'");
      view2131821987 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_jifen_rule, "field 'llJifenRule' and method 'onViewClicked'");
      target.llJifenRule = (LinearLayout) finder.castView(view, R.id.ll_jifen_rule, "field 'llJifenRule'");
      view2131821988 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // rcvTask gets no listener here; its item clicks are wired later through the activity's
      // adapter.
      target.rcvTask = finder.findRequiredViewAsType(source, R.id.rcv_task, "field 'rcvTask'", MyRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so each InnerUnbinder can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.tvSignMessage = null;
      target.tvJifennum = null;
      target.tvConversion = null;
      target.llJifenDetail = null;
      target.llJifenRecord = null;
      target.llJifenRule = null;
      target.rcvTask = null;

      // Listeners are removed as well as fields nulled, since each anonymous listener captures
      // target and would otherwise keep the activity reachable through its view.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821985.setOnClickListener(null);
      view2131821985 = null;
      view2131821986.setOnClickListener(null);
      view2131821986 = null;
      view2131821987.setOnClickListener(null);
      view2131821987 = null;
      view2131821988.setOnClickListener(null);
      view2131821988 = null;

      // Cleared last; this is the value the null check at the top of unbind reads.
      this.target = null;
    }
  }
}
