/*
 * Connects the share-selection screen's fields to views in its layout, and sends clicks on five of
 * those views to the screen's onViewClicked. bind creates an InnerUnbinder. Its constructor looks
 * up each required view by id through the Finder, casts it to the field's type and assigns it on
 * the target. The five clickable views also get a DebouncingOnClickListener and are kept in
 * private fields. unbind later nulls every target field, removes those five listeners and drops
 * the target, and works only once per binding.
 */
package rt.myschool.ui.xiaoyuan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ShareSelectActivity$$ViewBinder<T extends ShareSelectActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The returned Unbinder is the only handle for undoing this binding, so the caller must
        // keep it until the screen's views are released.
        return new ShareSelectActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    /**
     * The target field doubles as the bound/unbound marker: it is set in the constructor and set
     * to null as the last step of unbind.
     */
    protected static class InnerUnbinder<T extends ShareSelectActivity> implements Unbinder {
        protected T target;

        /**
         * These five views are kept separately from the target's fields so that unbind can still
         * reach them to detach their listeners after the target fields have been nulled.
         */
        private View backView;
        private View moreView;
        private View laoshiView;
        private View xueshengView;
        private View groupView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is missing from the source or the view has
            // another type; the quoted text names the field in that error.
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
            View view;
            // A view that is both a field and a click source is looked up once and cast
            // separately, so the same View object fills the field and receives the listener.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            backView = view;
            // DebouncingOnClickListener ignores a second click that arrives in quick succession,
            // so a double tap calls onViewClicked once; every clickable view routes to that one
            // method, which tells them apart by id.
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
            target.checkBoxAll = finder.findRequiredViewAsType(source, R.id.checkBoxAll, "field 'checkBoxAll'", CheckBox.class);
            target.tvQuanxuan = finder.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
            target.checkBoxTeacher = finder.findRequiredViewAsType(source, R.id.checkBoxTeacher, "field 'checkBoxTeacher'", CheckBox.class);
            view = finder.findRequiredView(source, R.id.tv_laoshi, "field 'tvLaoshi' and method 'onViewClicked'");
            target.tvLaoshi = (TextView) finder.castView(view, R.id.tv_laoshi, "field 'tvLaoshi'");
            laoshiView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.checkBoxStudent = finder.findRequiredViewAsType(source, R.id.checkBoxStudent, "field 'checkBoxStudent'", CheckBox.class);
            view = finder.findRequiredView(source, R.id.tvxuesheng, "field 'tvxuesheng' and method 'onViewClicked'");
            target.tvxuesheng = (TextView) finder.castView(view, R.id.tvxuesheng, "field 'tvxuesheng'");
            xueshengView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.checkBoxGroup = finder.findRequiredViewAsType(source, R.id.checkBoxGroup, "field 'checkBoxGroup'", CheckBox.class);
            view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup' and method 'onViewClicked'");
            target.tvGroup = (TextView) finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
            groupView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.select_all = finder.findRequiredViewAsType(source, R.id.select_all, "field 'select_all'", LinearLayout.class);
            target.ll_allteacher = finder.findRequiredViewAsType(source, R.id.ll_allteacher, "field 'll_allteacher'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same binding lands here and throws, because the first call
            // left target null.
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
            target.checkBoxAll = null;
            target.tvQuanxuan = null;
            target.checkBoxTeacher = null;
            target.tvLaoshi = null;
            target.checkBoxStudent = null;
            target.tvxuesheng = null;
            target.checkBoxGroup = null;
            target.tvGroup = null;
            target.select_all = null;
            target.ll_allteacher = null;

            // Each listener captures target, so it is detached from the saved view to stop the
            // view from keeping the screen's object reachable.
            backView.setOnClickListener(null);
            backView = null;
            moreView.setOnClickListener(null);
            moreView = null;
            laoshiView.setOnClickListener(null);
            laoshiView = null;
            xueshengView.setOnClickListener(null);
            xueshengView = null;
            groupView.setOnClickListener(null);
            groupView = null;

            // Cleared last, after every field and listener is released, so that a later call is
            // rejected by the check above.
            this.target = null;
        }
    }
}
