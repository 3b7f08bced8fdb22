/*
 * Fills the ten view fields of a TeacherDetailActivity from the given source, and clears them
 * again when unbind runs. bind returns an InnerUnbinder whose constructor does every lookup. No
 * click listener is attached, so unbind only has fields to null and no listeners to detach. Each
 * lookup is required: if an id is missing from the layout, or its view has another type, the
 * constructor fails with a message naming the field. The fields must therefore all exist in the
 * inflated layout before bind is called.
 */
package rt.myschool.ui.huodong;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.SlideView;

public class TeacherDetailActivity$$ViewBinder<T extends TeacherDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TeacherDetailActivity> implements Unbinder {
    /**
     * Holds the activity until unbind runs. After that it is null, which marks the bindings as
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mainIvPlaceholder = finder.findRequiredViewAsType(source, R.id.main_iv_placeholder, "field 'mainIvPlaceholder'", ImageView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.ivSetAvatar = finder.findRequiredViewAsType(source, R.id.ivSetAvatar, "field 'ivSetAvatar'", CircleImageView.class);
      target.stuffContainer = finder.findRequiredViewAsType(source, R.id.stuff_container, "field 'stuffContainer'", SlideView.class);
      target.tvSetNick = finder.findRequiredViewAsType(source, R.id.tv_set_nick, "field 'tvSetNick'", TextView.class);
      // Fetched with no cast, because the activity's field is a plain View. The activity only
      // changes its visibility.
      target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
      target.stuffContainer1 = finder.findRequiredViewAsType(source, R.id.stuff_container1, "field 'stuffContainer1'", SlideView.class);
      target.collapsingToolbar = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
      target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call to unbind throws here instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mainIvPlaceholder = null;
      target.toolbar = null;
      target.ivSetAvatar = null;
      target.stuffContainer = null;
      target.tvSetNick = null;
      target.line = null;
      target.stuffContainer1 = null;
      target.collapsingToolbar = null;
      target.appBarLayout = null;
      target.nestedScrollView = null;

      // Dropping the reference lets the guard above catch any later call.
      this.target = null;
    }
  }
}
