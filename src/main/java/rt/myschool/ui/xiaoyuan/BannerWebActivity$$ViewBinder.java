/*
 * Binds a BannerWebActivity to its layout. bind returns an InnerUnbinder whose constructor looks
 * up six required views by id in source and stores them in the activity's fields. It also routes
 * clicks on the back view to onViewClicked. That Unbinder is the only handle for undoing the
 * binding: unbind nulls the fields, detaches the listener and works once.
 */
package rt.myschool.ui.xiaoyuan;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class BannerWebActivity$$ViewBinder<T extends BannerWebActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BannerWebActivity> implements Unbinder {
        protected T target;

        /**
         * Holds the back view so unbind can still detach its click listener after target.back has
         * been nulled.
         */
        private View view2131755596;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredViewAsType throws, naming "field 'ivBack'", when the id is missing or
            // the view is not an ImageView, so a layout change fails here rather than as a later
            // null.
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            view2131755596 = view;
            // The debouncing listener drops further clicks until its re-enable, posted to the main
            // thread, has run, so a double tap reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.detailWeb = finder.findRequiredViewAsType(source, R.id.web, "field 'detailWeb'", WebView.class);
            target.progress_bar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivBack = null;
            target.back = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.detailWeb = null;
            target.progress_bar = null;

            // Removing the listener releases the anonymous class, which captures target.
            view2131755596.setOnClickListener(null);
            view2131755596 = null;

            this.target = null;
        }
    }
}
