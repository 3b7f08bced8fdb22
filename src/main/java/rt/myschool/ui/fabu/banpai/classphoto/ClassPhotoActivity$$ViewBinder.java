/*
 * Binds the ClassPhotoActivity views by id, routes back-button clicks to onViewClicked, and undoes
 * all of it in unbind. The constructor performs every lookup, so the fields are set by the time
 * bind returns. unbind clears them, detaches the listener and can run only once.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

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

public class ClassPhotoActivity$$ViewBinder<T extends ClassPhotoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ClassPhotoActivity> implements Unbinder {
    protected T target;

    private View backView;

    /**
     * A missing id or a view of the wrong type in the layout makes the lookup throw, with the
     * quoted field description in the message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // The back view is fetched once, cast into its field and kept in backView for unbinding.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // Clicks are debounced before they reach onViewClicked, so a rapid second tap is dropped.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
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
      // A second call throws because the first one nulled target.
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

      // backView is the same view as target.back. It is kept here because that field was just
      // nulled and the listener still has to be removed.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
