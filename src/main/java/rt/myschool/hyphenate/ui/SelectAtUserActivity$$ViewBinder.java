/*
 * Links the member-picker screen's layout views to the activity's fields through ButterKnife, and
 * sends taps on the back area and the ll_all row to the activity's onViewClicked. bind creates an
 * InnerUnbinder whose constructor looks up each view by id in source, casts it and stores it on
 * target. It keeps the two clickable views so that unbind can detach their listeners later. unbind
 * is meant to run once after bind: it nulls every bound field and listener, and a second call
 * throws IllegalStateException.
 */
package rt.myschool.hyphenate.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.SideBar;
import rt.myschool.widget.autolayout.AutoToolbar;

@SuppressWarnings("ALL")
public class SelectAtUserActivity$$ViewBinder<T extends rt.myschool.hyphenate.ui.SelectAtUserActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder holds the target, and calling its unbind releases the views so the
        // activity stops referencing them once it is torn down.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends rt.myschool.hyphenate.ui.SelectAtUserActivity> implements Unbinder {
        protected T target;

        /**
         * Kept only so unbind can remove the click listener from the back view.
         */
        private View backView;

        /**
         * Kept only so unbind can remove the click listener from the ll_all row.
         */
        private View llAllView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredViewAsType throws if no view with that id exists in source, and the
            // quoted description names the field in the error message.
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            // back needs both a field and a click listener, so it is looked up once as a plain
            // View and then cast, and that same instance is kept for unbind.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            backView = view;
            // A DebouncingOnClickListener ignores a second click that comes in quick succession,
            // so a double tap does not call onViewClicked twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.etSearchAddressbook = finder.findRequiredViewAsType(source, R.id.etSearchAddressbook, "field 'etSearchAddressbook'", SearchBar.class);
            target.llNewFriends = finder.findRequiredViewAsType(source, R.id.ll_new_friends, "field 'llNewFriends'", LinearLayout.class);
            target.rcvList = finder.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
            target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
            target.noResult = finder.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
            target.dialog = finder.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
            target.sidebar = finder.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
            target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
            // ll_all follows the same pattern as back: one lookup serves both the field and the
            // listener.
            view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onViewClicked'");
            target.ll_all = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'll_all'");
            llAllView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is cleared at the end of unbind, so a second call lands here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivBack = null;
            target.back = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.etSearchAddressbook = null;
            target.llNewFriends = null;
            target.rcvList = null;
            target.swipeRefreshLayout = null;
            target.noResult = null;
            target.dialog = null;
            target.sidebar = null;
            target.llNullContent = null;
            target.ll_all = null;

            // The anonymous listeners capture target, so they are removed before the view
            // references are dropped; otherwise the views would keep the activity reachable.
            backView.setOnClickListener(null);
            backView = null;
            llAllView.setOnClickListener(null);
            llAllView = null;

            this.target = null;
        }
    }
}
