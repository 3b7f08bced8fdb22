/*
 * Binds the sign-in screen's views to the target's fields and routes clicks on back, more, to_shop
 * and the sign button to target.onViewClicked. bind delegates to InnerUnbinder, whose constructor
 * performs every lookup. The four clickable views are kept in fields so unbind can detach their
 * listeners after nulling the target's fields. unbind works once; calling it again throws.
 */
package rt.myschool.ui.xiaoyuan;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.SignCalendar;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Binding entry point; all views must exist in the target's layout because every lookup is
 * required.
 */
public class SignActivity$$ViewBinder<T extends SignActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target plus the four views that got click listeners, for use in unbind.
   */
  protected static class InnerUnbinder<T extends SignActivity> implements Unbinder {
    protected T target;

    /**
     * Back view, kept to clear its listener after target.back is nulled.
     */
    private View view2131755596;

    /**
     * more view, retained for the same reason.
     */
    private View view2131755967;

    /**
     * to_shop view, retained for the same reason.
     */
    private View view2131755980;

    /**
     * Sign button, retained for the same reason.
     */
    private View view2131756095;

    /**
     * A missing id or wrong view type stops binding with an error naming the field from its
     * description string.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Fetched as a plain View so one reference serves both the cast into the field and the
      // listener.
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
      target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
      // to_shop is bound both as a TextView field and as a click source.
      view = finder.findRequiredView(source, R.id.to_shop, "field 'toShop' and method 'onViewClicked'");
      target.toShop = (TextView) finder.castView(view, R.id.to_shop, "field 'toShop'");
      view2131755980 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The sign button is cast to ImageButton; the target disables it after a successful tap.
      view = finder.findRequiredView(source, R.id.ivbtn_sign_btn, "field 'ivbtnSignBtn' and method 'onViewClicked'");
      target.ivbtnSignBtn = (ImageButton) finder.castView(view, R.id.ivbtn_sign_btn, "field 'ivbtnSignBtn'");
      view2131756095 = view;
      // Debouncing drops rapid repeat taps, so one quick double tap is handled once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvSignBtn = finder.findRequiredViewAsType(source, R.id.tv_sign_btn, "field 'tvSignBtn'", TextView.class);
      target.tomorrowSign = finder.findRequiredViewAsType(source, R.id.tomorrow_sign, "field 'tomorrowSign'", TextView.class);
      target.popupwindowCalendarMonth = finder.findRequiredViewAsType(source, R.id.popupwindow_calendar_month, "field 'popupwindowCalendarMonth'", TextView.class);
      // The calendar must be bound as SignCalendar, since the target calls its own methods on this
      // field.
      target.calendar = finder.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", SignCalendar.class);
      target.signLayout = finder.findRequiredViewAsType(source, R.id.sign_layout, "field 'signLayout'", LinearLayout.class);
      target.tvSigndayNum = finder.findRequiredViewAsType(source, R.id.tv_signday_num, "field 'tvSigndayNum'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      // more is bound last among the clickable views; all four share the same handler, which tells
      // them apart by id.
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      view2131755967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind call sets target to null, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.jifen = null;
      target.toShop = null;
      target.ivbtnSignBtn = null;
      target.tvSignBtn = null;
      target.tomorrowSign = null;
      target.popupwindowCalendarMonth = null;
      target.calendar = null;
      target.signLayout = null;
      target.tvSigndayNum = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.ivMore2 = null;
      target.tvMore2 = null;
      target.more2 = null;

      // Listeners are cleared through the retained references because the target's fields are
      // already null.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755967.setOnClickListener(null);
      view2131755967 = null;
      view2131755980.setOnClickListener(null);
      view2131755980 = null;
      view2131756095.setOnClickListener(null);
      view2131756095 = null;

      // Marks the unbinder as used.
      this.target = null;
    }
  }
}
