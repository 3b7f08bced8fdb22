/*
 * Binds the layout views of UnConfirmCheckActivity to its fields and wires seven clickable views
 * to its onViewClicked method, using ButterKnife's ViewBinder and Unbinder contracts. bind creates
 * an InnerUnbinder whose constructor does every lookup at once, so binding either finishes or
 * fails in one step. The unbinder keeps its own references to the clickable views so that unbind
 * can detach their listeners later. It holds the activity only until unbind clears it, and unbind
 * must be called at most once.
 */
package rt.myschool.ui.wode;

import android.support.v4.widget.NestedScrollView;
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

/**
 * Holds no state of its own; each bind call returns a fresh InnerUnbinder that owns that binding's
 * view references.
 */
public class UnConfirmCheckActivity$$ViewBinder<T extends UnConfirmCheckActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds one binding's state: the target activity plus the seven views that received click
     * listeners. unbind needs these views because it clears the target's own fields first.
     */
    protected static class InnerUnbinder<T extends UnConfirmCheckActivity> implements Unbinder {
        protected T target;

        /**
         * Kept as a plain View so the listener can be removed in unbind, even though the matching
         * target field is cast to RelativeLayout or TextView.
         */
        private View backView;
        private View moreView;
        private View tvNormalView;
        private View tvLateView;
        private View tvAbsenteeismView;
        private View tvEarlyView;
        private View tvLeaveView;

        /**
         * Runs every lookup immediately; a missing or mistyped view makes the finder throw and
         * stops binding at that point, leaving earlier fields set.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each clickable view: findRequiredView fetches it, castView casts it into
            // the target field, and the raw reference is stored for unbind. The quoted
            // descriptions only feed the error message ButterKnife raises when an id is absent or
            // of the wrong type.
            View view;
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            backView = view;
            // All seven listeners forward to the same target.onViewClicked, which switches on the
            // view id. DebouncingOnClickListener ignores a further click that arrives before its
            // posted reset runs, so a fast double tap does not fire twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
            target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
            view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
            target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
            moreView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
            target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
            target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
            view = finder.findRequiredView(source, R.id.tv_normal, "field 'tvNormal' and method 'onViewClicked'");
            target.tvNormal = (TextView) finder.castView(view, R.id.tv_normal, "field 'tvNormal'");
            tvNormalView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_late, "field 'tvLate' and method 'onViewClicked'");
            target.tvLate = (TextView) finder.castView(view, R.id.tv_late, "field 'tvLate'");
            tvLateView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_absenteeism, "field 'tvAbsenteeism' and method 'onViewClicked'");
            target.tvAbsenteeism = (TextView) finder.castView(view, R.id.tv_absenteeism, "field 'tvAbsenteeism'");
            tvAbsenteeismView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_early, "field 'tvEarly' and method 'onViewClicked'");
            target.tvEarly = (TextView) finder.castView(view, R.id.tv_early, "field 'tvEarly'");
            tvEarlyView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave' and method 'onViewClicked'");
            target.tvLeave = (TextView) finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
            tvLeaveView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        }

        /**
         * Releases the binding: nulls every bound field on the activity, detaches the seven click
         * listeners, then drops the target.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds target already null and throws, so unbind must run once per
            // bind.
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
            target.tvClass = null;
            target.tvTime = null;
            target.rcv = null;
            target.tvNormal = null;
            target.tvLate = null;
            target.tvAbsenteeism = null;
            target.tvEarly = null;
            target.tvLeave = null;
            target.scrollView = null;

            // The listeners are removed from the stored views because each anonymous listener
            // captures target; leaving them attached would keep the activity reachable from the
            // view tree.
            backView.setOnClickListener(null);
            backView = null;
            moreView.setOnClickListener(null);
            moreView = null;
            tvNormalView.setOnClickListener(null);
            tvNormalView = null;
            tvLateView.setOnClickListener(null);
            tvLateView = null;
            tvAbsenteeismView.setOnClickListener(null);
            tvAbsenteeismView = null;
            tvEarlyView.setOnClickListener(null);
            tvEarlyView = null;
            tvLeaveView.setOnClickListener(null);
            tvLeaveView = null;

            // Cleared last so the null check above detects a repeated call.
            this.target = null;
        }
    }
}
