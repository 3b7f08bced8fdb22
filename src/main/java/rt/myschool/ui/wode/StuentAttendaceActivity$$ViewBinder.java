/*
 * Looks up the student attendance screen's views by id, stores them in the activity's fields, and
 * routes clicks on the back area and the year selector to the activity's onViewClicked. bind only
 * constructs InnerUnbinder, and its constructor does every lookup. The unbinder then holds the
 * target and the two clicked views until unbind clears the fields, detaches both listeners and
 * drops the target. unbind works once per binding, since a second call finds the target already
 * null and throws.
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

public class StuentAttendaceActivity$$ViewBinder<T extends StuentAttendaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle for undoing these bindings, so the caller must keep
    // it to clear the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target means the bindings are live; unbind sets it to null as its very last step.
   */
  protected static class InnerUnbinder<T extends StuentAttendaceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the same view instance it was set on.
     */
    private View backView;

    private View llToYearView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // A view that is both a field and a click target is fetched as a plain View first and then
      // cast, so one instance gets the field, the listener and the saved reference.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // Both click listeners forward to the same onViewClicked, which tells the two views apart by
      // their id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.mCalendarView = finder.findRequiredViewAsType(source, R.id.att_calendarView, "field 'mCalendarView'", CalendarView.class);
      target.mTextMonthDay = finder.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
      target.mTextYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
      target.mTextLunar = finder.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
      target.ibCalendar = finder.findRequiredViewAsType(source, R.id.ib_calendar, "field 'ibCalendar'", ImageView.class);
      target.mTextCurrentDay = finder.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
      target.flCurrent = finder.findRequiredViewAsType(source, R.id.fl_current, "field 'flCurrent'", FrameLayout.class);
      target.mRelativeTool = finder.findRequiredViewAsType(source, R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
      // Same find, cast and remember sequence as for back, so unbind can later clear this listener
      // too.
      view = finder.findRequiredView(source, R.id.ll_to_year, "field 'll_to_year' and method 'onViewClicked'");
      target.ll_to_year = (LinearLayout) finder.castView(view, R.id.ll_to_year, "field 'll_to_year'");
      llToYearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.lldaymonth = finder.findRequiredViewAsType(source, R.id.lldaymonth, "field 'lldaymonth'", LinearLayout.class);
      target.rcv_att = finder.findRequiredViewAsType(source, R.id.rcv_att, "field 'rcv_att'", RecyclerView.class);
      target.img_down = finder.findRequiredViewAsType(source, R.id.img_down, "field 'img_down'", ImageView.class);
      target.civHead = finder.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
      target.tvStuName = finder.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
      target.linearView = finder.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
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
      target.rcv_att = null;
      target.img_down = null;
      target.civHead = null;
      target.tvStuName = null;
      target.linearView = null;

      // Each anonymous listener captures target, so leaving them on the views would keep the
      // activity reachable after unbind.
      backView.setOnClickListener(null);
      backView = null;
      llToYearView.setOnClickListener(null);
      llToYearView = null;

      this.target = null;
    }
  }
}
