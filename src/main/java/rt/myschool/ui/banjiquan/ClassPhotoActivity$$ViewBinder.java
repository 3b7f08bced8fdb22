/*
 * Connects the fields of a ClassPhotoActivity to the views of its inflated layout and routes
 * clicks on the back and more views to the activity's onViewClicked. bind only creates an
 * InnerUnbinder, whose constructor does every lookup and listener attachment at once. The unbinder
 * keeps the target and both clickable views, so that a single later unbind call can null the
 * fields and detach the listeners.
 */
package rt.myschool.ui.banjiquan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Returns an unbinder that the caller must keep, because unbind is the only way to release the
 * bound views.
 */
public class ClassPhotoActivity$$ViewBinder<T extends rt.myschool.ui.banjiquan.ClassPhotoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new rt.myschool.ui.banjiquan.ClassPhotoActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.banjiquan.ClassPhotoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener after the target's back field has already been
     * nulled.
     */
    private View view2131755596;

    private View view2131755967;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup: if the view is absent, the quoted description names the field and
      // handler in the error that is raised.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // A debouncing listener ignores further clicks that arrive before the previous click has
      // been handled, so a quick double tap runs onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType both looks up the view and casts it to the given class in one step.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = finder.castView(view, R.id.more, "field 'more'");
      view2131755967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.photoRcv = finder.findRequiredViewAsType(source, R.id.photo_rcv, "field 'photoRcv'", RecyclerView.class);
      target.ll_null_content = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'll_null_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // Reading target into a local and then nulling this.target at the end makes a second unbind
      // call throw instead of silently doing nothing.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.more = null;
      target.toolbar = null;
      target.photoRcv = null;
      target.ll_null_content = null;

      // The listeners are cleared through the stored views, since the target's fields no longer
      // point to them at this point.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755967.setOnClickListener(null);
      view2131755967 = null;

      this.target = null;
    }
  }
}
