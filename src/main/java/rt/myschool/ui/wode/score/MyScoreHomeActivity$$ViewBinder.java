/*
 * Connects MyScoreHomeActivity's view fields and its onViewClicked handler to the views found in
 * source, and later disconnects them. bind returns an InnerUnbinder whose constructor looks up
 * each required view and assigns it to the matching target field. For back, iv_course and iv_chart
 * it also installs a debounced listener that forwards to onViewClicked. It keeps those three views
 * so that unbind can remove their listeners. unbind then nulls every field and may succeed only
 * once.
 */
package rt.myschool.ui.wode.score;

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
import rt.myschool.widget.recycleview.MyRecyclerView;

public class MyScoreHomeActivity$$ViewBinder<T extends MyScoreHomeActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the clickable views between bind and unbind; target doubles as the
     * "already cleared" flag once it is set to null.
     */
    protected static class InnerUnbinder<T extends MyScoreHomeActivity> implements Unbinder {
        protected T target;

        /**
         * backView, courseView and chartView keep the clickable views so unbind can still reach
         * them to detach listeners after the target's fields are nulled.
         */
        private View backView;

        private View courseView;

        private View chartView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView fails when the id is absent from source; the description string
            // names the field and method in that failure message.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = finder.castView(view, R.id.back, "field 'back'");
            this.backView = view;
            // The debouncing listener drops further clicks that arrive too soon after one has been
            // handled, so a quick double tap does not run onViewClicked twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_course, "field 'ivCourse' and method 'onViewClicked'");
            target.ivCourse = finder.castView(view, R.id.iv_course, "field 'ivCourse'");
            this.courseView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // These four views get no listener; findRequiredViewAsType finds and type-checks each
            // in one call.
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", MyRecyclerView.class);
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            view = finder.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
            target.ivChart = finder.castView(view, R.id.iv_chart, "field 'ivChart'");
            this.chartView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind throws, because the last step below clears target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.back = null;
            target.ivCourse = null;
            target.recyclerView = null;
            target.ivBack = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.ivChart = null;

            // Listeners are removed before the references are dropped, so the views no longer call
            // back into the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.courseView.setOnClickListener(null);
            this.courseView = null;
            this.chartView.setOnClickListener(null);
            this.chartView = null;

            this.target = null;
        }
    }
}
