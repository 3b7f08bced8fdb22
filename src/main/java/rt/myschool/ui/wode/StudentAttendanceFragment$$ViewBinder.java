/*
 * Binds the fragment's five view fields by looking up each id in the source through the Finder,
 * and clears them again on unbind. bind creates an InnerUnbinder, and its constructor does all the
 * lookups, so the returned Unbinder is the only handle for releasing them. unbind can run once; a
 * second call throws because target is already null.
 */
package rt.myschool.ui.wode;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;

public class StudentAttendanceFragment$$ViewBinder<T extends StudentAttendanceFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StudentAttendanceFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife throws if the id is absent or the view is not of the
      // given class, and the quoted string names the field in that error.
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
      target.tvClassname = finder.findRequiredViewAsType(source, R.id.tv_classname, "field 'tvClassname'", LinearLayout.class);
      target.tv_clasname = finder.findRequiredViewAsType(source, R.id.tv_clasname, "field 'tv_clasname'", TextView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcv = null;
      target.tvClassname = null;
      target.tv_clasname = null;
      target.tvNullMessage = null;
      target.llNullContent = null;

      this.target = null;
    }
  }
}
