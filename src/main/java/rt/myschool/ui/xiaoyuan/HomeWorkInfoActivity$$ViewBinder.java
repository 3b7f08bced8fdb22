/*
 * Binds a HomeWorkInfoActivity to its layout. bind returns an InnerUnbinder that finds ten
 * required views by id in source and assigns them to the activity's fields. Two of them, back and
 * rl_tomesslist, get debouncing click listeners that both call the one onClick method, which tells
 * them apart by view id. unbind nulls every field, detaches both listeners and clears target, so
 * it succeeds only once.
 */
package rt.myschool.ui.xiaoyuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class HomeWorkInfoActivity$$ViewBinder<T extends HomeWorkInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends HomeWorkInfoActivity> implements Unbinder {
        protected T target;

        /**
         * Back view, kept so unbind can detach its listener after the field is nulled.
         */
        private View view2131755596;

        /**
         * rl_tomesslist view, kept for the same reason.
         */
        private View view2131755923;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            view2131755596 = view;
            // Debouncing drops repeat taps until its posted re-enable runs, so one burst of taps
            // triggers a single onClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
            target.tvFinishTime = finder.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
            target.btnZuoye = finder.findRequiredViewAsType(source, R.id.btn_zuoye, "field 'btnZuoye'", Button.class);
            target.tvSendTime = finder.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
            // rcvList must be a RecyclerView; a missing id or a wrong type throws naming
            // 'rcvList'.
            target.rcvList = finder.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
            target.toMessagelist = finder.findRequiredViewAsType(source, R.id.to_messagelist, "field 'toMessagelist'", TextView.class);
            view = finder.findRequiredView(source, R.id.rl_tomesslist, "field 'rl_tomesslist' and method 'onClick'");
            target.rl_tomesslist = (RelativeLayout) finder.castView(view, R.id.rl_tomesslist, "field 'rl_tomesslist'");
            view2131755923 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, when the fields and stored views are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.back = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.tvClass = null;
            target.tvFinishTime = null;
            target.btnZuoye = null;
            target.tvSendTime = null;
            target.rcvList = null;
            target.toMessagelist = null;
            target.rl_tomesslist = null;

            view2131755596.setOnClickListener(null);
            view2131755596 = null;
            // Both listeners are removed. Each anonymous listener captures target and would
            // otherwise keep the activity reachable from its view.
            view2131755923.setOnClickListener(null);
            view2131755923 = null;

            this.target = null;
        }
    }
}
