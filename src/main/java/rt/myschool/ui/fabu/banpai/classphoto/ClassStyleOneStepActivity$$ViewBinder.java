/*
 * Attaches the views of ClassStyleOneStepActivity's layout to its fields and wires its two click
 * handlers, then undoes all of it on request. bind does no lookup itself: the InnerUnbinder
 * constructor finds each required view by id, stores it in the matching target field, and hooks
 * debounced listeners on the back and next-step views that forward to target.onViewClicked. unbind
 * clears every field, detaches those two listeners and drops the target, so it can run only once
 * per binding.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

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

public class ClassStyleOneStepActivity$$ViewBinder<T extends ClassStyleOneStepActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every view reference already exists once this constructor returns, so the returned Unbinder
    // is the only handle needed to release them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ClassStyleOneStepActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from this view later.
     */
    private View backView;

    private View nextStepView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Scratch variable reused for the two views that need both a field and a click listener.
      View view;
      // The description string names the field in the error ButterKnife raises when the id is not
      // in the layout.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // Looked up as a plain View and cast separately because the same instance also receives the
      // listener below.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
      // so rapid repeats trigger onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both listeners route into the same method, which tells the buttons apart by view id.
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
      target.tvNoticeType = finder.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tvNoticeType'", EditText.class);
      target.llNoticeType = finder.findRequiredViewAsType(source, R.id.ll_notice_type, "field 'llNoticeType'", LinearLayout.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ReboundScrollView.class);
      view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
      target.nextStep = (Button) finder.castView(view, R.id.next_step, "field 'nextStep'");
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
      // A second unbind call fails here because the target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

      // Removing the listeners stops the views from holding the activity through the anonymous
      // classes.
      backView.setOnClickListener(null);
      backView = null;
      nextStepView.setOnClickListener(null);
      nextStepView = null;

      // Cleared last so the guard above rejects any later call.
      this.target = null;
    }
  }
}
