/*
 * Butter Knife binding for EditActivity. bind creates an InnerUnbinder whose constructor finds
 * each required view in source and casts it into the matching field of the target. It also gives
 * the back and more views debouncing click listeners that forward to onViewClicked. unbind
 * reverses this by nulling the fields and detaching both listeners. It works only once: after the
 * first call the target is cleared, so a second call throws IllegalStateException.
 */
package rt.myschool.hyphenate.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class EditActivity$$ViewBinder<T extends EditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simple unbinder that holds references to the views. */
  protected static class InnerUnbinder<T extends EditActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target fields so unbind can still reach the views to detach their
     * listeners.
     */
    private View backView;

    private View moreView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent. The description string names the field and
      // method in that error.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.<RelativeLayout>castView(view, R.id.back, "field 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = finder.<RelativeLayout>castView(view, R.id.more, "field 'more'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.edittext = finder.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    }

    @Override
    public void unbind() {
      // Null target means unbind already ran.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.tvTitle = null;
      target.tvMore = null;
      target.more = null;
      target.toolbar = null;
      target.edittext = null;

      // Listeners are detached before the references are dropped, so the views no longer call back
      // into the activity.
      backView.setOnClickListener(null);
      backView = null;
      moreView.setOnClickListener(null);
      moreView = null;

      // Clearing this is what makes a repeated unbind fail.
      this.target = null;
    }
  }
}
