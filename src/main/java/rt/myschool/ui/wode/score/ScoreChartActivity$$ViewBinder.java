/*
 * Wires the score chart screen's layout views into the activity's fields and routes taps on the
 * term row, the subject row and the back button to the activity's onViewClicked. bind hands off to
 * InnerUnbinder, whose constructor does every lookup and listener setup at once. The returned
 * object must later get exactly one unbind call, which nulls the fields and detaches the three
 * listeners through the view references it kept.
 */
package rt.myschool.ui.wode.score;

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
import rt.myschool.widget.LineChart;

public class ScoreChartActivity$$ViewBinder<T extends ScoreChartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the three clickable views, so unbind can still reach their listeners
   * after the activity's fields are nulled.
   */
  protected static class InnerUnbinder<T extends ScoreChartActivity> implements Unbinder {
    protected T target;

    private View rlTermView;

    private View rlSubjectView;

    private View backView;

    /**
     * Each lookup is required, so a layout missing any of these ids fails here, with the quoted
     * field name in the error, instead of leaving a null field to break later.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.chart = finder.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
      target.tvTerm = finder.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
      target.tvSubjectname = finder.findRequiredViewAsType(source, R.id.tv_subjectname, "field 'tvSubjectname'", TextView.class);
      target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
      // A single lookup serves both the field and the click listener. The view is also saved in
      // rlTermView because unbind clears the field before it removes the listener.
      view = finder.findRequiredView(source, R.id.rl_term, "field 'rlTerm' and method 'onViewClicked'");
      target.rlTerm = (RelativeLayout) finder.castView(view, R.id.rl_term, "field 'rlTerm'");
      rlTermView = view;
      // The debouncing listener ignores taps that arrive in quick succession and forwards the rest
      // to onViewClicked with the tapped view, which the activity switches on by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_subject, "field 'rlSubject' and method 'onViewClicked'");
      target.rlSubject = (RelativeLayout) finder.castView(view, R.id.rl_subject, "field 'rlSubject'");
      rlSubjectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.chart = null;
      target.tvTerm = null;
      target.tvSubjectname = null;
      target.llRoot = null;
      target.rlTerm = null;
      target.rlSubject = null;
      target.ivBack = null;
      target.back = null;
      target.tvNullMessage = null;
      target.llNullContent = null;

      // Listeners are removed through the saved view references, since the matching activity
      // fields were nulled just above.
      rlTermView.setOnClickListener(null);
      rlTermView = null;
      rlSubjectView.setOnClickListener(null);
      rlSubjectView = null;
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
