/*
 * Binds three views of a RecycleFragment by id into its fields and clears them again. bind hands
 * the work to InnerUnbinder, whose constructor looks up each view and whose unbind sets the fields
 * back to null.
 */
package rt.myschool.ui.wode.manage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;

/** Hand-written binder for RecycleFragment (ButterKnife 8.1.0 Finder/ViewBinder API). */
public class RecycleFragment$$ViewBinder<T extends rt.myschool.ui.wode.manage.RecycleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.wode.manage.RecycleFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails when the id is not found or the view has another type; the quoted text
      // names the field in that failure.
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      target.allRecycle = finder.findRequiredViewAsType(source, R.id.all_recycle, "field 'allRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, since target is null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipeRefreshLayout = null;
      target.llNullContent = null;
      target.allRecycle = null;


      this.target = null;
    }
  }
}
