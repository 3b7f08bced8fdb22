/*
 * Binds each annotated view field of StoreWebActivity by looking up its required id through the
 * Finder, and routes clicks on btn_free and rl_back to the activity's onViewClicked through
 * debouncing listeners. bind only creates an InnerUnbinder, whose constructor does every lookup in
 * one pass. unbind reverses it: it nulls the fields, detaches both listeners and clears the
 * target, so a second unbind throws. The two clickable views are also kept inside the unbinder, so
 * their listeners can still be removed after the activity's own fields have been nulled.
 */
package rt.myschool.ui.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.like.LikeButton;

import rt.myschool.R;
import rt.myschool.widget.ObservableWebView;

public class StoreWebActivity$$ViewBinder<T extends StoreWebActivity> implements ViewBinder<T> {
  /**
   * All binding work happens in the InnerUnbinder constructor, so the returned object is both the
   * result of binding and the handle that undoes it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StoreWebActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept apart from target.btnFree because unbind nulls that field before it needs this view to
     * remove the click listener.
     */
    private View btnFreeView;

    private View rlBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails with an exception naming the quoted field if the id is absent from
      // the layout or the view has the wrong type, so a layout change surfaces here rather than as
      // a later null.
      target.detailWeb = finder.findRequiredViewAsType(source, R.id.web, "field 'detailWeb'", ObservableWebView.class);
      target.ivColl = finder.findRequiredViewAsType(source, R.id.iv_coll, "field 'ivColl'", ImageView.class);
      target.vectorAndroidButton = finder.findRequiredViewAsType(source, R.id.vector_android_button, "field 'vectorAndroidButton'", LikeButton.class);
      target.tvCollNum = finder.findRequiredViewAsType(source, R.id.tv_coll_num, "field 'tvCollNum'", TextView.class);
      target.llColl = finder.findRequiredViewAsType(source, R.id.ll_coll, "field 'llColl'", LinearLayout.class);
      target.tvShengyuNum = finder.findRequiredViewAsType(source, R.id.tv_shengyu_num, "field 'tvShengyuNum'", TextView.class);
      // Fetched first as a plain View so one instance can be cast into the field, stored for
      // unbind and given the click listener.
      view = finder.findRequiredView(source, R.id.btn_free, "field 'btnFree' and method 'onViewClicked'");
      target.btnFree = (TextView) finder.castView(view, R.id.btn_free, "field 'btnFree'");
      btnFreeView = view;
      // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked, which
      // tells the two views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      target.progress_bar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.colorBack = finder.findRequiredViewAsType(source, R.id.color_back, "field 'colorBack'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
      target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
      rlBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // Bound as a plain View, so no cast is needed.
      target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
      target.rlTopview = finder.findRequiredViewAsType(source, R.id.rl_topview, "field 'rlTopview'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind twice is an error, not a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.detailWeb = null;
      target.ivColl = null;
      target.vectorAndroidButton = null;
      target.tvCollNum = null;
      target.llColl = null;
      target.tvShengyuNum = null;
      target.btnFree = null;
      target.llBottom = null;
      target.progress_bar = null;
      target.ivBack = null;
      target.colorBack = null;
      target.rlBack = null;
      target.tvTitle = null;
      target.vLine = null;
      target.rlTopview = null;

      // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
      // keep the activity reachable.
      btnFreeView.setOnClickListener(null);
      btnFreeView = null;
      rlBackView.setOnClickListener(null);
      rlBackView = null;

      this.target = null;
    }
  }
}
