/*
 * Binds a CommentActivity to its layout. bind returns an InnerUnbinder that looks up five required
 * views by id in source, stores them in the activity's fields and routes back clicks to
 * onViewClicked. unbind reverses this once: it nulls the fields and detaches the click listener,
 * and a second call throws.
 */
package rt.myschool.ui.xiaoyuan;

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

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CommentActivity> implements Unbinder {
        protected T target;

        /**
         * Keeps the back view, because target.back is nulled before the listener is removed.
         */
        private View view2131755596;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            // The description names both the field and the method, so a missing id reports which
            // binding failed.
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
            // commentRcv must be a RecyclerView, or the lookup throws naming this field.
            target.commentRcv = finder.findRequiredViewAsType(source, R.id.comment_rcv, "field 'commentRcv'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Once target is null, unbind has already run and the fields are cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivBack = null;
            target.back = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.commentRcv = null;

            view2131755596.setOnClickListener(null);
            view2131755596 = null;

            this.target = null;
        }
    }
}
