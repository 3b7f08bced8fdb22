/*
 * Attaches ModifyStuInfoActivity's layout views to its fields and routes three views' clicks to
 * its onViewClicked, then undoes all of it on request. bind only creates an InnerUnbinder, whose
 * constructor does every lookup against source by resource id. The back, more and cir_headpic
 * views are also kept in private fields, because unbind has to remove their listeners after the
 * activity fields are nulled. unbind must run at most once per binding: it clears the fields, the
 * listeners and finally target, and a second call finds target null and throws
 * IllegalStateException.
 */
package rt.myschool.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;

public class ModifyStuInfoActivity$$ViewBinder<T extends ModifyStuInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups and listener wiring happen in the InnerUnbinder constructor, so the views are
    // bound by the time bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
   */
  protected static class InnerUnbinder<T extends ModifyStuInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Stores the view that received a click listener, so unbind can remove that listener later.
     */
    private View view2131821456;

    private View view2131821967;

    private View view2131820842;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // findRequiredView is used here, then cast, because the untyped view must also be stored and
      // given a listener. The description names both the field and the method, so a missing view
      // is reported with both.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // Butterknife's debouncing listener ignores further clicks until the one being handled has
      // been posted through, so a quick double tap reaches onViewClicked once.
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
      view2131821967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      // more2 gets no listener, so taps on it reach no handler through this binding.
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      view = finder.findRequiredView(source, R.id.cir_headpic, "field 'cirHeadpic' and method 'onViewClicked'");
      target.cirHeadpic = (CircleImageView) finder.castView(view, R.id.cir_headpic, "field 'cirHeadpic'");
      view2131820842 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvStudentName = finder.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
      target.etStudentCard = finder.findRequiredViewAsType(source, R.id.et_student_card, "field 'etStudentCard'", EditText.class);
      target.tvStudentClass = finder.findRequiredViewAsType(source, R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise call setOnClickListener on the
      // already-nulled stored views.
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
      target.cirHeadpic = null;
      target.tvStudentName = null;
      target.etStudentCard = null;
      target.tvStudentClass = null;

      // The listeners are removed through the stored views, since the activity fields that pointed
      // to them were nulled just above.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821967.setOnClickListener(null);
      view2131821967 = null;
      view2131820842.setOnClickListener(null);
      view2131820842 = null;

      // target is cleared last, so the guard at the top of unbind sees the bindings as cleared on
      // any later call.
      this.target = null;
    }
  }
}
