/*
 * Connects a QuanZiDongTaiActivity to its layout. bind creates an InnerUnbinder whose constructor
 * looks up each required view in source, stores it in the activity's field, and sends clicks on
 * back and more to the activity's onClick. The unbinder keeps those two views so that unbind can
 * clear their listeners along with every field it set.
 */
package rt.myschool.ui.wode;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class QuanZiDongTaiActivity$$ViewBinder<T extends QuanZiDongTaiActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // All binding happens in the constructor, so the returned Unbinder already holds a fully
        // filled target.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends QuanZiDongTaiActivity> implements Unbinder {
        protected T target;
        /**
         * These two views are kept only so unbind can detach the click listeners set here. Unbind
         * nulls the activity fields before it uses them.
         */
        private View backView;
        private View moreView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView fails when the id is missing from the layout, and the error names
            // the field and method given in this description.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            backView = view;
            // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double
            // tap on back does not call onClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // Each of these lookups also checks the view's class, and fails rather than assign a
            // view of the wrong type.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.rcvList = finder.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
            target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
            view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
            target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
            moreView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
            target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Target is cleared at the end of unbind, so a second call reaches this throw instead
            // of touching views that are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.back = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.rcvList = null;
            target.swipeRefreshLayout = null;
            target.more = null;
            target.tvMore = null;
            target.llNullContent = null;

            backView.setOnClickListener(null);
            backView = null;
            moreView.setOnClickListener(null);
            moreView = null;

            this.target = null;
        }
    }
}
