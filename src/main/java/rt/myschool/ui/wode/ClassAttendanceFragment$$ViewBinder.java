/*
 * Binds the attendance fragment's view fields and click handling through a ButterKnife Finder,
 * then undoes it on request. bind returns an InnerUnbinder whose constructor does every lookup
 * against the given source and attaches the two click listeners. Each lookup is required, so a
 * missing id fails when binding instead of leaving a null field. Calling unbind nulls the bound
 * fields, detaches both listeners and clears the target, after which a second unbind throws
 * IllegalStateException.
 */
package rt.myschool.ui.wode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class ClassAttendanceFragment$$ViewBinder<T extends ClassAttendanceFragment> implements ViewBinder<T> {
    /**
     * The source is whatever the Finder searches; the fragment passes its inflated root view
     * through ButterKnife.bind.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target and the two clickable views so unbind can reverse exactly what the
     * constructor set up.
     */
    protected static class InnerUnbinder<T extends ClassAttendanceFragment> implements Unbinder {
        protected T target;

        /**
         * view1 holds the ll_to_year view and view2 the btn_looh_att view; they are kept only so
         * unbind can remove their listeners.
         */
        private View view1;
        private View view2;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.civHead = finder.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
            target.tvStuName = finder.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
            target.mTextMonthDay = finder.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
            target.mTextYear = finder.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
            target.mTextLunar = finder.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
            target.lldaymonth = finder.findRequiredViewAsType(source, R.id.lldaymonth, "field 'lldaymonth'", LinearLayout.class);
            target.img_down = finder.findRequiredViewAsType(source, R.id.img_down, "field 'img_down'", ImageView.class);
            // Views that need both a field and a listener use findRequiredView plus castView, so
            // the same View can be stored in view1 or view2; the description names both uses for
            // the error message.
            view = finder.findRequiredView(source, R.id.ll_to_year, "field 'llToYear' and method 'onViewClicked'");
            target.llToYear = finder.castView(view, R.id.ll_to_year, "field 'llToYear'");
            view1 = view;
            // The debouncing listener merges rapid repeat clicks into a single doClick call.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    // Both listeners forward the clicked view, and onViewClicked tells the two
                    // apart by switching on its id.
                    target.onViewClicked(view);
                }
            });
            target.ibCalendar = finder.findRequiredViewAsType(source, R.id.ib_calendar, "field 'ibCalendar'", ImageView.class);
            target.mTextCurrentDay = finder.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
            target.flCurrent = finder.findRequiredViewAsType(source, R.id.fl_current, "field 'flCurrent'", FrameLayout.class);
            target.rlTool = finder.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
            target.mCalendarView = finder.findRequiredViewAsType(source, R.id.att_calendarView, "field 'mCalendarView'", CalendarView.class);
            target.rcvAtt = finder.findRequiredViewAsType(source, R.id.rcv_att, "field 'rcvAtt'", RecyclerView.class);
            view = finder.findRequiredView(source, R.id.btn_looh_att, "field 'btnLoohAtt' and method 'onViewClicked'");
            target.btnLoohAtt = finder.castView(view, R.id.btn_looh_att, "field 'btnLoohAtt'");
            view2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            // With target cleared by an earlier unbind, this throws before view1 is dereferenced.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.civHead = null;
            target.tvStuName = null;
            target.mTextMonthDay = null;
            target.mTextYear = null;
            target.mTextLunar = null;
            target.lldaymonth = null;
            target.img_down = null;
            target.llToYear = null;
            target.ibCalendar = null;
            target.mTextCurrentDay = null;
            target.flCurrent = null;
            target.rlTool = null;
            target.mCalendarView = null;
            target.rcvAtt = null;
            target.btnLoohAtt = null;

            // Removing the listeners stops the views from holding the anonymous classes, which
            // reference the target.
            view1.setOnClickListener(null);
            view1 = null;
            view2.setOnClickListener(null);
            view2 = null;

            // Clearing target last marks this unbinder as used, which the check above relies on.
            this.target = null;
        }
    }
}
