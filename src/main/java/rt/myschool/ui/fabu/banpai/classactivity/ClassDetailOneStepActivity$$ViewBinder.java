/*
 * Binds the views of ClassDetailOneStepActivity's layout to its fields and sends clicks on back
 * and nextStep to its onViewClicked method. The InnerUnbinder constructor does every lookup, and
 * any missing id ends binding with an exception. unbind nulls the fields and then removes both
 * listeners through its own saved references. It may run only once.
 */
package rt.myschool.ui.fabu.banpai.classactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import rt.myschool.widget.scrollview.ReboundScrollView;

/**
 * Binder for ClassDetailOneStepActivity; the bound type T also accepts subclasses.
 */
public class ClassDetailOneStepActivity$$ViewBinder<T extends ClassDetailOneStepActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target plus the two clickable views, so their listeners can be detached after the
     * target's fields are nulled.
     */
    protected static class InnerUnbinder<T extends ClassDetailOneStepActivity> implements Unbinder {
        protected T target;
        /**
         * Saved references for back and nextStep, in that order. Both are set in the constructor
         * and cleared in unbind.
         */
        private View view2131821456;
        private View view2131821321;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
            // For a view that also gets a handler, lookup and cast are split so the same View
            // object can be stored for unbind.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            view2131821456 = view;
            // The debouncing listener ignores further clicks until the current one has been posted
            // back, so a double tap on back opens the confirm dialog only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.clean = finder.findRequiredViewAsType(source, R.id.clean, "field 'clean'", RelativeLayout.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
            target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
            target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
            target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
            target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
            target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            // tvNoticeType is bound as an EditText; the activity reads and checks the title text
            // from it.
            target.tvNoticeType = finder.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tvNoticeType'", EditText.class);
            target.llNoticeType = finder.findRequiredViewAsType(source, R.id.ll_notice_type, "field 'llNoticeType'", LinearLayout.class);
            target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ReboundScrollView.class);
            // nextStep shares the onViewClicked handler with back; the handler picks a branch by
            // view id.
            view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
            target.nextStep = (Button) finder.castView(view, R.id.next_step, "field 'nextStep'");
            view2131821321 = view;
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
            // Throws on a second unbind, because the first one sets this.target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Releases every bound view, so the activity no longer holds its view tree.
            target.ivBack = null;
            target.tvBack = null;
            target.back = null;
            target.clean = null;
            target.tvTitle = null;
            target.ivMore = null;
            target.tvMore = null;
            target.more = null;
            target.ivMore2 = null;
            target.tvMore2 = null;
            target.more2 = null;
            target.toolbar = null;
            target.tvNoticeType = null;
            target.llNoticeType = null;
            target.scrollView = null;
            target.nextStep = null;

            // The stored references are needed here because target.back and target.nextStep are
            // already null.
            view2131821456.setOnClickListener(null);
            view2131821456 = null;
            view2131821321.setOnClickListener(null);
            view2131821321 = null;

            this.target = null;
        }
    }
}
