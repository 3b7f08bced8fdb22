/*
 * Binds the step-three screen's views to the activity's fields and sends their clicks to it, using
 * ButterKnife's Finder. bind builds an InnerUnbinder whose constructor looks up each required view
 * in source and assigns it to the matching field. The same constructor hooks the back and
 * next_step views to target.onViewClicked. The unbinder keeps the target and both clickable views
 * so that unbind can later null every field and detach both listeners; it is meant to run once,
 * after which its target reference is cleared.
 */
package rt.myschool.ui.fabu.banpai.classinfo;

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
import rt.myschool.widget.scrollview.ReboundScrollView;

public class ClassInfoThreeStepActivity$$ViewBinder<T extends ClassInfoThreeStepActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens inside the constructor, so all fields are already set when bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds exactly what unbind has to undo: the target plus the two views that were given click
   * listeners.
   */
  protected static class InnerUnbinder<T extends ClassInfoThreeStepActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View nextStepView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails with an error quoting this text if the id is absent from source or
      // the view is not an ImageView.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // back is both a field and a click source, so the raw view is fetched once, cast for the
      // field, and also kept in backView for unbind.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener drops extra clicks that arrive before the previous one is handled,
      // so a quick double tap reaches onViewClicked only once.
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
      target.etClassmotto = finder.findRequiredViewAsType(source, R.id.et_classmotto, "field 'etClassmotto'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the target was cleared, throws rather than working on null
      // references.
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
      target.scrollView = null;
      target.nextStep = null;
      target.etClassmotto = null;

      // Removing the listeners drops the anonymous classes' hold on target, so these views no
      // longer keep the activity reachable.
      backView.setOnClickListener(null);
      backView = null;

      nextStepView.setOnClickListener(null);
      nextStepView = null;

      this.target = null;
    }
  }
}
