/*
 * Binds the views of a StudentListActivity to its fields and releases them again. bind creates an
 * InnerUnbinder whose constructor looks up each view in source by resource id, casts it to the
 * field's declared type and stores it on the target. It also attaches a click listener to the back
 * view that forwards to onViewClicked. unbind undoes all of this: it nulls every field, detaches
 * that listener and forgets the target, so each binding can be released only once.
 */
package rt.myschool.ui.wode.Tscore;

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

import com.zhy.autolayout.AutoLinearLayout;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class StudentListActivity$$ViewBinder<T extends StudentListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StudentListActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view after the target's own field is nulled, so unbind can still reach it to
     * remove its click listener.
     */
    private View view2131821456;

    /**
     * Every lookup is required: the quoted text names the field, and the method where there is
     * one, in the error raised when the id is missing or the view has the wrong type. A layout
     * that lacks any of these ids therefore fails here, at bind time.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // The back view is looked up once as a plain View because it serves both the field and the
      // click binding; castView then gives the field its declared type.
      View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // The anonymous listener captures target, so while it stays on the view, the view keeps the
      // activity reachable; unbind removes it for that reason.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.clean = finder.findRequiredViewAsType(source, R.id.clean, "field 'clean'", RelativeLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvManage = finder.findRequiredViewAsType(source, R.id.rcv_manage, "field 'rcvManage'", RecyclerView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      target.rootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of silently nulling fields
      // twice.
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
      target.rcvManage = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.rootView = null;
      target.swipeRefreshLayout = null;
      target.llRoot = null;

      // The listener is detached before its view reference is dropped; otherwise the view would
      // keep forwarding clicks to a target whose fields are now null.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;

      // Clearing target marks this binding as released for the check at the top of unbind.
      this.target = null;
    }
  }
}
