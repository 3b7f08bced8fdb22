/*
 * Binds the four view fields of a HuoDongFragment to views looked up by id in a source object, and
 * clears them again on unbind. bind creates an InnerUnbinder, and its constructor does all the
 * lookups. The returned Unbinder holds the target until unbind runs once.
 */
package rt.myschool.ui.huodong;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;

public class HuoDongFragment$$ViewBinder<T extends HuoDongFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HuoDongFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. If the id is missing or the view is of another class, the finder
      // fails here rather than leaving the field null.
      target.rcvHuodong = finder.findRequiredViewAsType(source, R.id.rcv_huodong, "field 'rcvHuodong'", RecyclerView.class);
      target.ethuodong = finder.findRequiredViewAsType(source, R.id.ethuodong, "field 'ethuodong'", EditText.class);
      target.topLayout = finder.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call ends up here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcvHuodong = null;
      target.ethuodong = null;
      target.topLayout = null;
      target.swipeRefreshLayout = null;

      this.target = null;
    }
  }
}
