/*
 * Connects an AppraiseScoreActivity's fields to views found through a ButterKnife Finder, and
 * sends clicks on the back and more views to the activity's onViewClicked. bind creates an
 * InnerUnbinder, whose constructor does every lookup and attaches both listeners. Its unbind later
 * nulls each field and removes both listeners, and it may run only once per binder.
 */
package rt.myschool.ui.wode.Tscore;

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
import rt.myschool.widget.autolayout.AutoToolbar;

public class AppraiseScoreActivity$$ViewBinder<T extends AppraiseScoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens in the InnerUnbinder constructor, so the target's fields are
    // already set when bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AppraiseScoreActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view so unbind can still remove its listener after target.back has been
     * nulled.
     */
    private View view2131821456;

    /**
     * Keeps the more view for the same reason, since unbind nulls target.more before it removes
     * the listener.
     */
    private View view2131821967;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws with this description if the id is missing from the layout
      // or the view has another type, so a layout change fails here at once.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // The view is found once and then used twice: it is cast into the field and also gets the
      // click listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled,
      // so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passing the clicked view lets onViewClicked tell back from more by its id.
          target.onViewClicked(p0);
        }
      });
      target.clean = finder.findRequiredViewAsType(source, R.id.clean, "field 'clean'", RelativeLayout.class);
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
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.etAppraise = finder.findRequiredViewAsType(source, R.id.et_appraise, "field 'etAppraise'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each binder must be unbound exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvBack = null;
      target.back = null;
      target.clean = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.toolbar = null;
      target.etAppraise = null;

      // The saved views are used here because the fields were just nulled, and the anonymous
      // listeners hold the target activity until they are removed.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821967.setOnClickListener(null);
      view2131821967 = null;

      // Clearing target is what makes the check above reject any later call.
      this.target = null;
    }
  }
}
