/*
 * Looks up the views of an AddBanJiQuanActivity by id, stores them in its fields and routes taps
 * on the back view to the activity's onClick. The returned unbinder later clears all of this. bind
 * must run after the layout is set, because every lookup is required and fails when the id is not
 * in the source. unbind may run only once, since a second call throws.
 */
package rt.myschool.ui.banjiquan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.MySwipeRefreshLayout;
import rt.myschool.widget.autolayout.AutoToolbar;

public class AddBanJiQuanActivity$$ViewBinder<T extends AddBanJiQuanActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target until unbind. A null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends AddBanJiQuanActivity> implements Unbinder {
        protected T target;

        /**
         * Kept apart from target.back so unbind can still detach the click listener after that
         * field is nulled.
         */
        private View backView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description text only feeds the error raised when the id is missing from the
            // layout.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            backView = view;
            // The debouncing listener ignores further taps until the main thread re-enables it
            // after the current one, then forwards the tap to onClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.tv_no_result = finder.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tv_no_result'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.rcvList = finder.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
            target.searchbar = finder.findRequiredViewAsType(source, R.id.etSearchbanji, "field 'searchbar'", EditText.class);
            target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.back = null;
            target.tvTitle = null;
            target.tv_no_result = null;
            target.toolbar = null;
            target.rcvList = null;
            target.searchbar = null;
            target.swipeRefreshLayout = null;

            // Detaching the listener stops the view from holding the activity through the
            // anonymous listener class.
            backView.setOnClickListener(null);
            backView = null;

            this.target = null;
        }
    }
}
