/*
 * Connects the feedback screen's views to the activity's fields and forwards clicks on back and
 * close to onViewClicked, which branches on the view id. bind hands the work to an InnerUnbinder,
 * whose constructor does all the lookups and keeps the two clickable views. unbind clears every
 * bound field, removes the two listeners and drops the target, after which a further call throws.
 */
package rt.myschool.ui.wode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View closeView;

    /**
     * Each required lookup throws if its id is missing from source; the quoted text only names the
     * field in that error.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener lets one click through and drops repeats until its re-enable runs,
      // so a quick double tap on back does not finish the screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      // close needs both a field and the click handler, so it is found and cast in two steps and
      // kept in closeView for unbind.
      view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
      target.close = (Button) finder.castView(view, R.id.close, "field 'close'");
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views without a handler are found and cast in one step.
      target.etFeedback = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
      target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Rejects a second unbind on the same unbinder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.close = null;
      target.etFeedback = null;
      target.tvNum = null;

      // Detaching the listeners lets go of the target that the anonymous listeners capture.
      backView.setOnClickListener(null);
      backView = null;
      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}
