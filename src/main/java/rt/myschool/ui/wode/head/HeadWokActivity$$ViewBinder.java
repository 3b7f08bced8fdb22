/*
 * Binds the views of a HeadWokActivity to its fields and routes clicks on the back view to
 * onViewClicked, then undoes this on unbind. bind only creates an InnerUnbinder. Its constructor
 * looks up each view in source through the Finder. The unbinder keeps the target and the clicked
 * view so that unbind can clear the fields and detach the listener. unbind may run once; a second
 * call throws.
 */
package rt.myschool.ui.wode.head;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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

public class HeadWokActivity$$ViewBinder<T extends HeadWokActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so the returned object is both the
    // result of binding and the handle to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HeadWokActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener. It holds the same view instance that is stored
     * in target.back.
     */
    private View view2131821456;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // Looked up once as a plain View, then cast into target.back, so the field and the listener
      // share one instance.
      view2131821456 = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view2131821456, R.id.back, "field 'back'");
      // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
      view2131821456.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType fails with the quoted description if the id is absent from source
      // or the view has another type.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvManage = finder.findRequiredViewAsType(source, R.id.rcv_manage, "field 'rcvManage'", RecyclerView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      target.rootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.rcvManage = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.rootView = null;
      target.swipeRefreshLayout = null;

      // Detaching the listener drops the anonymous class's hold on target, so the activity can be
      // released.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;

      // Cleared last, so any later unbind hits the check above.
      this.target = null;
    }
  }
}
