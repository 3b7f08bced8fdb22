/*
 * Binds a MySendActivity's annotated view fields and click handling. bind() creates an
 * InnerUnbinder, and its constructor does all the work at once: it looks up each view in the
 * source through the Finder and assigns it to the activity's field. For the back bar and the four
 * list rows it also attaches a DebouncingOnClickListener that forwards to onViewClicked. unbind()
 * reverses this and may be called only once per binding.
 */
package rt.myschool.ui.wode;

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

public class MySendActivity$$ViewBinder<T extends MySendActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // Because every lookup happens in the InnerUnbinder constructor, a layout missing any
        // required id fails here, during bind, rather than later when the field is used.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target only so unbind() can clear it. A null target marks the bindings as already
     * released.
     */
    protected static class InnerUnbinder<T extends MySendActivity> implements Unbinder {
        protected T target;

        /**
         * These view fields hold the clickable views apart from the target's fields. unbind() can
         * then remove their listeners after the target's fields are nulled.
         */
        private View view2131755596;

        private View view2131755987;

        private View view2131755989;

        private View view2131755991;

        private View view2131755993;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Clickable views are found with findRequiredView and then cast, because the same
            // untyped view is needed for the field, for this holder and for the listener.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            view2131755596 = view;
            // The debouncing listener drops repeat clicks that arrive in quick succession, so one
            // tap cannot open the same screen twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    // All five listeners call the same onViewClicked, which tells the rows apart
                    // by view id.
                    target.onViewClicked(p0);
                }
            });
            // Views without click handling are looked up and type-checked in one step and are only
            // assigned to the field.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.numHomework = finder.findRequiredViewAsType(source, R.id.num_homework, "field 'numHomework'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_homework, "field 'llHomework' and method 'onViewClicked'");
            target.llHomework = (LinearLayout) finder.castView(view, R.id.ll_homework, "field 'llHomework'");
            view2131755987 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.numNotice = finder.findRequiredViewAsType(source, R.id.num_notice, "field 'numNotice'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
            target.llNotice = (LinearLayout) finder.castView(view, R.id.ll_notice, "field 'llNotice'");
            view2131755989 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.numNews = finder.findRequiredViewAsType(source, R.id.num_news, "field 'numNews'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
            target.llNews = (LinearLayout) finder.castView(view, R.id.ll_news, "field 'llNews'");
            view2131755991 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.numFengcai = finder.findRequiredViewAsType(source, R.id.num_fengcai, "field 'numFengcai'", TextView.class);
            view = finder.findRequiredView(source, R.id.ll_fengcai, "field 'llFengcai' and method 'onViewClicked'");
            target.llFengcai = (LinearLayout) finder.castView(view, R.id.ll_fengcai, "field 'llFengcai'");
            view2131755993 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind() on the same holder fails fast instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.back = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.numHomework = null;
            target.llHomework = null;
            target.numNotice = null;
            target.llNotice = null;
            target.numNews = null;
            target.llNews = null;
            target.numFengcai = null;
            target.llFengcai = null;

            // Listeners are removed through this holder's fields because target.back and the other
            // fields were already set to null above. Using them here would throw a
            // NullPointerException.
            view2131755596.setOnClickListener(null);
            view2131755596 = null;
            view2131755987.setOnClickListener(null);
            view2131755987 = null;
            view2131755989.setOnClickListener(null);
            view2131755989 = null;
            view2131755991.setOnClickListener(null);
            view2131755991 = null;
            view2131755993.setOnClickListener(null);
            view2131755993 = null;

            // Clearing the target arms the guard at the top of unbind().
            this.target = null;
        }
    }
}
