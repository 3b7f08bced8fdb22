/*
 * Binds the views of WorkSecActivity's layout into the activity's fields and routes clicks on four
 * of them to its onViewClicked method. bind only creates an InnerUnbinder, whose constructor does
 * every lookup at once, so the activity's content view must already be set when bind runs. The
 * unbinder keeps the activity and the four clickable views so that unbind can clear the fields and
 * detach the listeners, and it can do this only once.
 */
package rt.myschool.ui.fabu.homework;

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

/**
 * Entry point used by ButterKnife.bind; it hands the finder and the view source straight to a new
 * unbinder.
 */
public class WorkSecActivity$$ViewBinder<T extends WorkSecActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target turning null after unbinding is how a second unbind call is detected.
   */
  protected static class InnerUnbinder<T extends WorkSecActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener from this exact view; the other three view
     * fields below serve the same purpose.
     */
    private View backView;

    private View cleanView;

    private View llChooseTimeView;

    private View nextStepView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws, naming the field from the given text, if the id is missing or
      // has another type, so a layout change fails at bind time rather than as a later null.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      View view;
      // Clickable views are looked up untyped first, stored for unbind, then cast into the
      // activity field.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // All four listeners call the same onViewClicked, which tells them apart by view id; the
      // debouncing base drops a repeat click that arrives before the previous one is handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
      target.clean = finder.castView(view, R.id.clean, "field 'clean'");
      cleanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.tvFinishTime = finder.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_choose_time, "field 'llChooseTime' and method 'onViewClicked'");
      target.llChooseTime = finder.castView(view, R.id.ll_choose_time, "field 'llChooseTime'");
      llChooseTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
      view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
      target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
      nextStepView = view;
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
      // A repeated unbind fails here, before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, any use of these fields in the activity throws a NullPointerException.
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
      target.tvFinishTime = null;
      target.llChooseTime = null;
      target.etTitle = null;
      target.nextStep = null;

      // Each listener captures target, so leaving one attached would keep the activity reachable
      // through its view.
      backView.setOnClickListener(null);
      backView = null;
      cleanView.setOnClickListener(null);
      cleanView = null;
      llChooseTimeView.setOnClickListener(null);
      llChooseTimeView = null;
      nextStepView.setOnClickListener(null);
      nextStepView = null;

      this.target = null;
    }
  }
}
