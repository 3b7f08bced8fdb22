/*
 * Binds WorkActivity's layout views into its fields and sends taps on four of them to its
 * onViewClicked, following ButterKnife's ViewBinder contract. bind only creates an InnerUnbinder,
 * and that constructor does the work: it looks up each view by id in the source, casts it to the
 * field's type and stores it on the activity. For the four clickable views it also keeps its own
 * reference and installs a debouncing click listener. unbind reverses all of this by nulling every
 * field, detaching the listeners and dropping the target, so each binding can be undone only once.
 */
package rt.myschool.ui.fabu.homework;

import android.view.View;
import android.widget.Button;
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
import rt.myschool.widget.recycleview.MyRecyclerView;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class WorkActivity$$ViewBinder<T extends WorkActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity and the four clickable views so that unbind can still reach the views after
   * the activity's fields are nulled.
   */
  protected static class InnerUnbinder<T extends WorkActivity> implements Unbinder {
    protected T target;

    /**
     * Each of the four view fields mirrors one clickable view and exists only so its listener can
     * be removed in unbind.
     */
    private View viewBack;

    private View viewClean;

    private View viewLlSubject;

    private View viewNextStep;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups throw when the id is missing from the inflated layout, so every id bound
      // here must exist in the activity's layout.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // The view is fetched as a plain View before the cast because the same instance must receive
      // both the field assignment and the click listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      viewBack = view;
      // The debouncing listener drops a click that arrives while an earlier click is still being
      // delivered, so a double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
      target.clean = (RelativeLayout) finder.castView(view, R.id.clean, "field 'clean'");
      viewClean = view;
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
      target.tvSubject = finder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
      target.llSubject = (LinearLayout) finder.castView(view, R.id.ll_subject, "field 'llSubject'");
      viewLlSubject = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rcvClass = finder.findRequiredViewAsType(source, R.id.rcv_class, "field 'rcvClass'", MyRecyclerView.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ReboundScrollView.class);
      view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
      target.nextStep = (Button) finder.castView(view, R.id.next_step, "field 'nextStep'");
      viewNextStep = view;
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
      // A null target means unbind already ran, so a second call fails instead of silently doing
      // nothing.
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
      target.tvSubject = null;
      target.llSubject = null;
      target.rcvClass = null;
      target.scrollView = null;
      target.nextStep = null;

      // Listeners are removed through the kept view references, because the activity's fields
      // holding the same views were cleared just above.
      viewBack.setOnClickListener(null);
      viewBack = null;
      viewClean.setOnClickListener(null);
      viewClean = null;
      viewLlSubject.setOnClickListener(null);
      viewLlSubject = null;
      viewNextStep.setOnClickListener(null);
      viewNextStep = null;

      // Clearing the target is what makes a later unbind call hit the check at the top.
      this.target = null;
    }
  }
}
