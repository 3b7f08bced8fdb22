/*
 * Binds CourseReceiveActivity's fields to views found by id in source and sends clicks on the back
 * area to onViewClicked. unbind clears every field and that listener, and it throws if run twice.
 */
package rt.myschool.ui.huodong;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;

public class CourseReceiveActivity$$ViewBinder<T extends CourseReceiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CourseReceiveActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the back-area listener.
     */
    private View view2131755596;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.rcvCourse = finder.findRequiredViewAsType(source, R.id.rcv_course, "field 'rcvCourse'", RecyclerView.class);
      // Each lookup fails with its quoted description if the id is absent or the type differs, so
      // layout changes show up when the screen binds.
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // Only the back area gets a listener here; the other views are simply assigned to fields for
      // the activity's own use.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ethuodong = finder.findRequiredViewAsType(source, R.id.ethuodong, "field 'ethuodong'", EditText.class);
      target.topLayout = finder.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
      target.root_layout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
      // line is fetched as a plain View with no type check, since the field is declared as View.
      target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared; failing at once avoids a null
      // dereference below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcvCourse = null;
      target.swipeRefreshLayout = null;
      target.ivBack = null;
      target.back = null;
      target.ethuodong = null;
      target.topLayout = null;
      target.root_layout = null;
      target.line = null;

      // Detaching the listener drops its reference to target, so the back view no longer holds the
      // activity.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;

      this.target = null;
    }
  }
}
