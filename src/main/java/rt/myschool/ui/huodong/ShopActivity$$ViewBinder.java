/*
 * Connects the views of a ShopActivity to its fields and click handler, and later disconnects
 * them. bind creates an InnerUnbinder. Its constructor looks up each view by id through the Finder
 * from source, casts it and stores it on the target. Six of those views also get a debouncing
 * click listener that forwards to target.onViewClicked, and each of those six is kept in its own
 * field. unbind reverses all of this once: it nulls every target field, removes the six listeners
 * and clears target, so a second call throws IllegalStateException.
 */
package rt.myschool.ui.huodong;

import android.support.v4.widget.SwipeRefreshLayout;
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

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.ratingbar.ProperRatingBar;
import rt.myschool.widget.scrollview.ScrollViewInertia;

/**
 * The bound type is ShopActivity or a subclass, so the constructor can assign its package-private
 * view fields directly from the same package.
 */
public class ShopActivity$$ViewBinder<T extends rt.myschool.ui.huodong.ShopActivity>
    implements ViewBinder<T> {
  /**
   * Binding happens eagerly: the returned Unbinder already has every view assigned and every
   * listener attached, and the caller keeps it so the binding can be undone.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views so that unbind can reverse exactly what the
   * constructor set up. Being static, it keeps no reference to the outer binder.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.huodong.ShopActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The back view, kept only so unbind can remove its click listener.
     */
    private View view2131755596;

    /**
     * The tv_more view, kept for listener removal in unbind.
     */
    private View view2131755898;

    /**
     * The tv_comment_num view, kept for listener removal in unbind.
     */
    private View view2131756079;

    /**
     * The ll_jigou_address view, kept for listener removal in unbind.
     */
    private View view2131756083;

    /**
     * The ll_moreteacher view, kept for listener removal in unbind.
     */
    private View view2131756087;

    /**
     * The tv_more_comment view, kept for listener removal in unbind.
     */
    private View view2131756091;

    /**
     * Every lookup is required: if an id is missing from the layout or the view has the wrong
     * type, the Finder fails with the quoted description, and binding stops partway through.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view: the view is found once as a plain View, cast for the
      // field, stored for unbind, and then given its listener.
      View view;
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
      // double tap reaches onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // All six listeners pass the clicked view on, and onViewClicked tells them apart by
          // getId.
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.ivShopLogo = finder.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
      target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
      target.tvShopAddress = finder.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
      target.shopRcv = finder.findRequiredViewAsType(source, R.id.shop_rcv, "field 'shopRcv'", RecyclerView.class);
      target.shopphoto_rcv = finder.findRequiredViewAsType(source, R.id.shopphoto_rcv, "field 'shopphoto_rcv'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
      target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
      view2131755898 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.shopScroll = finder.findRequiredViewAsType(source, R.id.shop_scroll, "field 'shopScroll'", ScrollViewInertia.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.jgRatingBar = finder.findRequiredViewAsType(source, R.id.jgRatingBar, "field 'jgRatingBar'", ProperRatingBar.class);
      view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
      target.tvCommentNum = (TextView) finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
      view2131756079 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivRenzheng = finder.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'ivRenzheng'", ImageView.class);
      target.rcvAddress = finder.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcvAddress'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.ll_jigou_address, "field 'll_jigou_address' and method 'onViewClicked'");
      target.ll_jigou_address = (LinearLayout) finder.castView(view, R.id.ll_jigou_address, "field 'll_jigou_address'");
      view2131756083 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ll_top_view = finder.findRequiredViewAsType(source, R.id.ll_top_view, "field 'll_top_view'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.ll_moreteacher, "field 'll_moreteacher' and method 'onViewClicked'");
      target.ll_moreteacher = (LinearLayout) finder.castView(view, R.id.ll_moreteacher, "field 'll_moreteacher'");
      view2131756087 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The line field is declared as a plain View, so no type argument is needed.
      target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
      target.tvTeacherTotal = finder.findRequiredViewAsType(source, R.id.tv_teacher_total, "field 'tvTeacherTotal'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_more_comment, "field 'tv_more_comment' and method 'onViewClicked'");
      target.tv_more_comment = (TextView) finder.castView(view, R.id.tv_more_comment, "field 'tv_more_comment'");
      view2131756091 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rcvTeacher = finder.findRequiredViewAsType(source, R.id.rcv_teacher, "field 'rcvTeacher'", RecyclerView.class);
      target.rcv_comment = finder.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcv_comment'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      // Copying target into a local lets the guard and the field clearing use a single reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields lets the activity drop its view references once the bindings are
      // released.
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.ivShopLogo = null;
      target.tvShopName = null;
      target.tvShopAddress = null;
      target.shopRcv = null;
      target.shopphoto_rcv = null;
      target.tvMore = null;
      target.shopScroll = null;
      target.swipeRefreshLayout = null;
      target.jgRatingBar = null;
      target.tvCommentNum = null;
      target.ivRenzheng = null;
      target.rcvAddress = null;
      target.ll_jigou_address = null;
      target.ll_top_view = null;
      target.ll_moreteacher = null;
      target.line = null;
      target.tvTeacherTotal = null;
      target.tv_more_comment = null;
      target.rcvTeacher = null;
      target.rcv_comment = null;

      // Listeners are removed through the stored views rather than the target fields, because
      // those fields were nulled just above.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755898.setOnClickListener(null);
      view2131755898 = null;
      view2131756079.setOnClickListener(null);
      view2131756079 = null;
      view2131756083.setOnClickListener(null);
      view2131756083 = null;
      view2131756087.setOnClickListener(null);
      view2131756087 = null;
      view2131756091.setOnClickListener(null);
      view2131756091 = null;

      // Clearing target last makes any later unbind call hit the guard.
      this.target = null;
    }
  }
}
