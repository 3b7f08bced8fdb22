/*
 * Binds ForwardActivity's views. bind creates an InnerUnbinder, and its constructor looks up every
 * view by id in source and stores each in the activity's fields. It also gives the back view a
 * debounced click listener that calls onViewClicked. unbind reverses this by setting each field to
 * null and removing the listener. Because every lookup uses the required variants, a missing id
 * fails while the constructor runs rather than leaving a field null. A second unbind throws.
 */
package rt.myschool.hyphenate.ui;

import android.view.View;
import android.widget.CheckBox;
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

public class ForwardActivity$$ViewBinder<T extends ForwardActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ForwardActivity> implements Unbinder {
    /**
     * Set to null in unbind, and that null is the only marker that the bindings were already
     * cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener after the activity fields are gone.
     */
    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // Uses findRequiredView and castView instead of findRequiredViewAsType because the plain
      // View is still needed for the listener below.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // ButterKnife's debouncing listener drops rapid repeat clicks, so two fast taps on back run
      // onViewClicked once.
      backView.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Uses the final constructor parameter target, not this.target, so the call does not
          // depend on the field that unbind clears.
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.checkBoxAll = finder.findRequiredViewAsType(source, R.id.checkBoxAll, "field 'checkBoxAll'", CheckBox.class);
      target.tvQuanxuan = finder.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
      target.selectAll = finder.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", LinearLayout.class);
      target.checkBoxTeacher = finder.findRequiredViewAsType(source, R.id.checkBoxTeacher, "field 'checkBoxTeacher'", CheckBox.class);
      target.tvLaoshi = finder.findRequiredViewAsType(source, R.id.tv_laoshi, "field 'tvLaoshi'", TextView.class);
      target.llAllteacher = finder.findRequiredViewAsType(source, R.id.ll_allteacher, "field 'llAllteacher'", LinearLayout.class);
      target.checkBoxStudent = finder.findRequiredViewAsType(source, R.id.checkBoxStudent, "field 'checkBoxStudent'", CheckBox.class);
      target.tvxuesheng = finder.findRequiredViewAsType(source, R.id.tvxuesheng, "field 'tvxuesheng'", TextView.class);
      target.checkBoxGroup = finder.findRequiredViewAsType(source, R.id.checkBoxGroup, "field 'checkBoxGroup'", CheckBox.class);
      target.tvGroup = finder.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against double unbind. The second call finds target already null and throws instead
      // of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.checkBoxAll = null;
      target.tvQuanxuan = null;
      target.selectAll = null;
      target.checkBoxTeacher = null;
      target.tvLaoshi = null;
      target.llAllteacher = null;
      target.checkBoxStudent = null;
      target.tvxuesheng = null;
      target.checkBoxGroup = null;
      target.tvGroup = null;

      // Removing the listener ends the reference from the back view to the activity held by the
      // anonymous listener.
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
