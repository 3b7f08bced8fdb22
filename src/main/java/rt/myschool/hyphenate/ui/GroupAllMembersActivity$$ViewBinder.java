/*
 * Binds the group-members screen's views into the activity's fields and wires the back container's
 * click to onViewClicked. bind returns an InnerUnbinder whose constructor does all lookups at
 * once. unbind nulls those same fields, detaches the click listener and may run only once per
 * binding.
 */
package rt.myschool.hyphenate.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hyphenate.easeui.widget.EaseExpandGridView;

import rt.myschool.R;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.autolayout.AutoToolbar;

public class GroupAllMembersActivity$$ViewBinder<T extends GroupAllMembersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the one view that was given a listener, so unbind can undo exactly what
   * the constructor set up.
   */
  protected static class InnerUnbinder<T extends GroupAllMembersActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can clear the click listener set on the back view.
     */
    private View view2131821456;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // Looked up as a plain View first because the same view both fills a field and receives a
      // listener; the cast to RelativeLayout follows.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // The debouncing listener ignores further clicks posted before the next frame, which keeps a
      // double tap from reaching onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.gridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", EaseExpandGridView.class);
      target.searchBar = finder.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, since target is nulled at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.gridview = null;
      target.searchBar = null;

      view2131821456.setOnClickListener(null);
      view2131821456 = null;

      this.target = null;
    }
  }
}
