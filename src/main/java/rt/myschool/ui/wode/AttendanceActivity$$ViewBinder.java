/*
 * Binds the attendance screen's views into fields of an AttendanceActivity by resource id, and
 * wires three of them (back, fl_current, ll_to_year) to the activity's onViewClicked through
 * debouncing click listeners. bind() only creates an InnerUnbinder, and its constructor does all
 * the lookups. The unbinder keeps the target and the three clickable views so that unbind() can
 * later null every bound field, detach the listeners and drop the target. A second unbind() call
 * therefore throws. The description strings passed to each lookup are what ButterKnife reports
 * when a required view is absent or has the wrong type.
 */
package rt.myschool.ui.wode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.haibin.calendarview.CalendarView;

import rt.myschool.R;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Typed on subclasses of AttendanceActivity, so one binder serves the activity and anything
 * extending it.
 */
public class AttendanceActivity$$ViewBinder<T extends AttendanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh unbinder, so the views must already exist in source;
    // AttendanceActivity calls ButterKnife.bind(this) right after setContentView.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds only what unbind() needs: the target, and the views that were given click listeners.
   */
  protected static class InnerUnbinder<T extends AttendanceActivity> implements Unbinder {
    /**
     * Set to null by unbind(), and that null is what marks the bindings as cleared.
     */
    protected T target;

    /**
     * Back view, kept so unbind() can remove its click listener.
     */
    private View view2131755596;

    /**
     * fl_current view, kept so unbind() can remove its click listener.
     */
    private View view2131755836;

    /**
     * ll_to_year view, kept so unbind() can remove its click listener.
     */
    private View view2131755830;

    /**
     * Each clickable view is found once with findRequiredView, cast into its field, stored for
     * unbind(), and then given a listener.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with a message naming 'ivBack' if R.id.iv_back is missing or
      // is not an ImageView.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // The generic lookup plus castView is used here because the same view is needed both as a
      // field and as a click source.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on
      // the main thread, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three listeners call the same onViewClicked, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      // The calendar view is the source of the date callbacks that the activity registers in
      // init().
      target.mCalendarView = finder.findRequiredViewAsType(source, R.id.att_calendarView, "field 'mCalendarView'", CalendarView.class);
      target.mTextMonthDay = finder.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
      target.mTextYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
      target.mTextLunar = finder.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
      target.ibCalendar = finder.findRequiredViewAsType(source, R.id.ib_calendar, "field 'ibCalendar'", ImageView.class);
      target.mTextCurrentDay = finder.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
      view = finder.findRequiredView(source, R.id.fl_current, "field 'flCurrent' and method 'onViewClicked'");
      target.flCurrent = (FrameLayout) finder.castView(view, R.id.fl_current, "field 'flCurrent'");
      view2131755836 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mRelativeTool = finder.findRequiredViewAsType(source, R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.ll_to_year, "field 'll_to_year' and method 'onViewClicked'");
      target.ll_to_year = (LinearLayout) finder.castView(view, R.id.ll_to_year, "field 'll_to_year'");
      view2131755830 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.lldaymonth = finder.findRequiredViewAsType(source, R.id.lldaymonth, "field 'lldaymonth'", LinearLayout.class);
      target.tvJilu = finder.findRequiredViewAsType(source, R.id.tv_jilu, "field 'tvJilu'", TextView.class);
      target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      target.rcv_att = finder.findRequiredViewAsType(source, R.id.rcv_att, "field 'rcv_att'", RecyclerView.class);
      target.img_down = finder.findRequiredViewAsType(source, R.id.img_down, "field 'img_down'", ImageView.class);
      target.civHead = finder.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
      target.tvStuName = finder.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
      target.linearView = finder.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // Reads the field into a local first, because the field itself is cleared at the end.
      T target = this.target;
      // A repeated unbind() finds target null and stops here instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.mCalendarView = null;
      target.mTextMonthDay = null;
      target.mTextYear = null;
      target.mTextLunar = null;
      target.ibCalendar = null;
      target.mTextCurrentDay = null;
      target.flCurrent = null;
      target.mRelativeTool = null;
      target.ll_to_year = null;
      target.lldaymonth = null;
      target.tvJilu = null;
      target.tvNum = null;
      target.rcv_att = null;
      target.img_down = null;
      target.civHead = null;
      target.tvStuName = null;
      target.linearView = null;

      // Listeners are detached because each anonymous listener captures target and would keep the
      // activity reachable through the view.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755836.setOnClickListener(null);
      view2131755836 = null;
      view2131755830.setOnClickListener(null);
      view2131755830 = null;

      // Cleared last, since this null is the marker tested at the top of unbind().
      this.target = null;
    }
  }
}
