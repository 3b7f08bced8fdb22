/*
 * Binds the views of AttendanceOpenActivity by id into its fields and sends clicks on the back and
 * more views to onViewClicked, and unbind undoes both. bind returns an InnerUnbinder whose
 * constructor performs every lookup at once, so the caller must keep that object to call unbind
 * later. Each lookup is required and throws if the layout lacks the id or the view has a different
 * type, so the fields here, the activity's fields and the layout must match.
 */
package rt.myschool.ui.xiaoxi;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class AttendanceOpenActivity$$ViewBinder<T extends rt.myschool.ui.xiaoxi.AttendanceOpenActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target and the two clickable views so unbind can detach listeners from the same
     * instances.
     */
    protected static class InnerUnbinder<T extends rt.myschool.ui.xiaoxi.AttendanceOpenActivity> implements Unbinder {
        protected T target;

        private View view2131755596;

        private View view2131755967;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
            // back is found once for both the field cast and the listener; the string names the
            // field and method in any error.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            view2131755596 = view;
            // Debouncing ignores a click that follows closely on another, so a double tap on back
            // or more runs onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
            target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
            view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
            target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
            view2131755967 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
            target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
            // more2 is bound as a field only; it gets no listener here, so taps on it reach no
            // handler.
            target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.rcvAttendance = finder.findRequiredViewAsType(source, R.id.rcv_attendance, "field 'rcvAttendance'", RecyclerView.class);
            target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // Guards against unbinding twice: after the first call target is null and any further
            // call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivBack = null;
            target.tvBack = null;
            target.back = null;
            target.tvTitle = null;
            target.ivMore = null;
            target.tvMore = null;
            target.more = null;
            target.ivMore2 = null;
            target.tvMore2 = null;
            target.more2 = null;
            target.toolbar = null;
            target.rcvAttendance = null;
            target.swipeRefreshLayout = null;

            // Listeners are detached through the saved views because the target's fields were
            // nulled above.
            view2131755596.setOnClickListener(null);
            view2131755596 = null;
            view2131755967.setOnClickListener(null);
            view2131755967 = null;

            this.target = null;
        }
    }
}
