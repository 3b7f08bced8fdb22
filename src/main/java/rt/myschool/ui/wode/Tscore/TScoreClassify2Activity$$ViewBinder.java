/*
 * Connects the score-classify activity's layout to its fields, as Butter Knife requires. `bind`
 * returns an `InnerUnbinder`. Its constructor looks up each view in `source` by resource id and
 * stores it on the activity. It also routes clicks on the back view to `onViewClicked`. `unbind`
 * reverses all of this and may run only once per bind, because a second call throws.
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

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class TScoreClassify2Activity$$ViewBinder<T extends TScoreClassify2Activity> implements ViewBinder<T> {
  /**
   * The caller must keep the returned unbinder and call `unbind` when the screen is torn down, so
   * the activity's view fields stop holding views.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TScoreClassify2Activity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view apart from `target.back` so `unbind` can still remove its click listener
     * after the activity field has been nulled.
     */
    private View view2131821456;

    /**
     * Each required lookup fails with the given description text if the id is absent from
     * `source`, so a layout missing any of these ids breaks binding at once.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // The back view is fetched once as a plain `View` because it serves as both a field and a
      // click target. It is then cast for the field and reused for the listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // The debouncing listener drops clicks that arrive in quick succession, so repeated taps on
      // back do not call `onViewClicked` several times.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.clean = finder.findRequiredViewAsType(source, R.id.clean, "field 'clean'", RelativeLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvManage = finder.findRequiredViewAsType(source, R.id.rcv_manage, "field 'rcvManage'", RecyclerView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      target.rootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // A null target means `unbind` already ran, so the state check turns a repeated call into an
      // explicit error.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvBack = null;
      target.back = null;
      target.clean = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.ivMore2 = null;
      target.tvMore2 = null;
      target.more2 = null;
      target.toolbar = null;
      target.rcvManage = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.rootView = null;
      target.swipeRefreshLayout = null;
      target.llRoot = null;

      // The anonymous listener captures `target`, so detaching it is what lets the activity be
      // released.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;

      this.target = null;
    }
  }
}
