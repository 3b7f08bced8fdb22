/*
 * Binds KeChengDetailActivity's view fields to views looked up through a Finder, and sends clicks
 * on five of them (tv_tiyan, ll_coll, btn_free, rl_back, top_img) to the activity's onViewClicked.
 * bind creates an InnerUnbinder whose constructor does every lookup and listener hookup at once.
 * The unbinder keeps the target and the five clickable views, so that unbind can null each bound
 * field on the target, detach the click listeners and drop its own references. A binding can be
 * released once; a second unbind throws IllegalStateException because target is already null.
 */
package rt.myschool.ui.huodong;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.like.LikeButton;

import rt.myschool.R;
import rt.myschool.widget.moveview.MovingImageView;
import rt.myschool.widget.scrollview.ScrollViewInertia;

/**
 * T is bounded by KeChengDetailActivity so the binder can assign the activity's package-private
 * view fields directly.
 */
public class KeChengDetailActivity$$ViewBinder<T extends KeChengDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new unbinder, and the caller must keep the returned Unbinder to release
    // this particular set of bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KeChengDetailActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, so a null value means the bindings are already released.
     */
    protected T target;

    /**
     * Holds the tv_tiyan view only so unbind can remove its click listener.
     */
    private View view2131755936;

    /**
     * Holds the ll_coll view for listener removal in unbind.
     */
    private View view2131755946;

    /**
     * Holds the btn_free view for listener removal in unbind.
     */
    private View view2131755951;

    /**
     * Holds the rl_back view for listener removal in unbind.
     */
    private View view2131755943;

    /**
     * Holds the top_img view for listener removal in unbind.
     */
    private View view2131755897;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with an exception if tv_tiyan is absent from source, and the
      // description names both the field and the click method so the message shows what needed the
      // view.
      view = finder.findRequiredView(source, R.id.tv_tiyan, "field 'tvTiyan' and method 'onViewClicked'");
      // castView converts to the field's declared type (TextView here), so a layout view of
      // another class fails at this point rather than later.
      target.tvTiyan = finder.castView(view, R.id.tv_tiyan, "field 'tvTiyan'");
      view2131755936 = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          // All five listeners call this one handler, and onViewClicked tells the views apart by
          // id.
          target.onViewClicked(view);
        }
      });
      // Views with no click handler are looked up and cast in one step, with the expected class
      // given.
      target.detailRcv = finder.findRequiredViewAsType(source, R.id.detail_rcv, "field 'detailRcv'", RecyclerView.class);
      target.ivColl = finder.findRequiredViewAsType(source, R.id.iv_coll, "field 'ivColl'", ImageView.class);
      target.tvCollNum = finder.findRequiredViewAsType(source, R.id.tv_coll_num, "field 'tvCollNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_coll, "field 'llColl' and method 'onViewClicked'");
      target.llColl = finder.castView(view, R.id.ll_coll, "field 'llColl'");
      view2131755946 = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.tvShengyuNum = finder.findRequiredViewAsType(source, R.id.tv_shengyu_num, "field 'tvShengyuNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_free, "field 'btnFree' and method 'onViewClicked'");
      target.btnFree = finder.castView(view, R.id.btn_free, "field 'btnFree'");
      view2131755951 = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
      target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
      view2131755943 = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.detailScroll = finder.findRequiredViewAsType(source, R.id.detail_scroll, "field 'detailScroll'", ScrollViewInertia.class);
      view = finder.findRequiredView(source, R.id.top_img, "field 'topImg' and method 'onViewClicked'");
      // topImg is declared as MovingImageView in the activity, so this cast needs the layout view
      // to be that class.
      target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
      view2131755897 = view;
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.colorBack = finder.findRequiredViewAsType(source, R.id.color_back, "field 'colorBack'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // vLine is a plain View, so no cast is needed.
      target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
      target.rlTopview = finder.findRequiredViewAsType(source, R.id.rl_topview, "field 'rlTopview'", RelativeLayout.class);
      target.vector_android_button = finder.findRequiredViewAsType(source, R.id.vector_android_button, "field 'vector_android_button'", LikeButton.class);
      target.img1 = finder.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
      target.img2 = finder.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
      target.img3 = finder.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
      target.img4 = finder.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind after target was cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field means later activity code sees null instead of stale views,
      // which is why onStop and onResume check topImg.
      target.tvTiyan = null;
      target.detailRcv = null;
      target.ivColl = null;
      target.tvCollNum = null;
      target.llColl = null;
      target.tvShengyuNum = null;
      target.btnFree = null;
      target.ivBack = null;
      target.rlBack = null;
      target.detailScroll = null;
      target.topImg = null;
      target.colorBack = null;
      target.tvTitle = null;
      target.vLine = null;
      target.rlTopview = null;
      target.vector_android_button = null;
      target.img1 = null;
      target.img2 = null;
      target.img3 = null;
      target.img4 = null;

      // Each anonymous listener captures the target, so it is removed before the reference is
      // dropped, and the activity stays unreachable from the views.
      view2131755936.setOnClickListener(null);
      view2131755936 = null;
      view2131755946.setOnClickListener(null);
      view2131755946 = null;
      view2131755951.setOnClickListener(null);
      view2131755951 = null;
      view2131755943.setOnClickListener(null);
      view2131755943 = null;
      view2131755897.setOnClickListener(null);
      view2131755897 = null;

      // Cleared last so a repeated unbind hits the guard above.
      this.target = null;
    }
  }
}
