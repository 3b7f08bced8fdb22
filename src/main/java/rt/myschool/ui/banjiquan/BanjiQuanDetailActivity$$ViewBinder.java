/*
 * Binds every view field of the post-detail activity to its layout view and routes the five
 * clickable views (back, more, class menu, comment send, share link) to the activity's single
 * onViewClicked handler. bind hands the work to InnerUnbinder, whose constructor does every lookup
 * and listener setup at once and keeps the clickable views so unbind can detach their listeners
 * later. unbind clears the activity's view fields, removes the listeners and drops the target, and
 * can run only once per binding.
 */
package rt.myschool.ui.banjiquan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.CommentListView;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.praise.PraiseListView;

/**
 * Bounded by BanjiQuanDetailActivity rather than fixed to it, so a subclass of the activity can
 * reuse the same bindings.
 */
public class BanjiQuanDetailActivity$$ViewBinder<T extends BanjiQuanDetailActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so views are bound as soon as bind
    // returns; the returned Unbinder is what later reverses them.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views for exactly as long as the binding is live; a null
   * target marks a binding that has already been cleared.
   */
  protected static class InnerUnbinder<T extends BanjiQuanDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the activity's own back field is nulled
     * separately and cannot be relied on for that.
     */
    private View backView;

    private View moreView;

    private View rtClassMenuView;

    private View commentSendView;

    private View llShareLinkView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails the bind with an error naming this description if the id is missing
      // from the layout, so the layout must contain every id bound here.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
      // been handled, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views with no click handler are looked up and cast in one step; a view of the wrong class
      // makes the bind fail instead of producing a wrong-typed field.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = finder.castView(view, R.id.more, "field 'more'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvImg = finder.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.rt_class_menu, "field 'rtClassMenu' and method 'onViewClicked'");
      target.rtClassMenu = finder.castView(view, R.id.rt_class_menu, "field 'rtClassMenu'");
      rtClassMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.mPraiseListView = finder.findRequiredViewAsType(source, R.id.praiseListView, "field 'mPraiseListView'", PraiseListView.class);
      // Bound as a plain View, so no cast check is applied to this id.
      target.classLine = finder.findRequiredView(source, R.id.class_line, "field 'classLine'");
      target.commentEt = finder.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
      view = finder.findRequiredView(source, R.id.comment_send, "field 'commentSend' and method 'onViewClicked'");
      target.commentSend = finder.castView(view, R.id.comment_send, "field 'commentSend'");
      commentSendView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.inputLayer = finder.findRequiredViewAsType(source, R.id.input_layer, "field 'inputLayer'", LinearLayout.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      target.civHead = finder.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ImageView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.bg = finder.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
      target.commentList = finder.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
      target.shareImg = finder.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
      target.shareContent = finder.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", TextView.class);
      target.tv_delete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
      // The listener attached here forwards to onViewClicked, but the activity replaces it with
      // its own listener once post details load.
      view = finder.findRequiredView(source, R.id.ll_share_link, "field 'llShareLink' and method 'onViewClicked'");
      target.llShareLink = finder.castView(view, R.id.ll_share_link, "field 'llShareLink'");
      llShareLinkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Nulls the fields first, then detaches listeners, and clears the target last, so a failure
     * partway leaves the binding still marked as live.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the target is gone, is rejected here, which also stops the
      // stored views below from being used after they were nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's fields lets the views be released even if the activity object is
      // still referenced, and any later use of these fields fails fast with a
      // NullPointerException.
      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.more = null;
      target.toolbar = null;
      target.rcvImg = null;
      target.rtClassMenu = null;
      target.ivBack = null;
      target.tvBack = null;
      target.tvMore = null;
      target.ivMore2 = null;
      target.tvMore2 = null;
      target.more2 = null;
      target.mPraiseListView = null;
      target.classLine = null;
      target.commentEt = null;
      target.commentSend = null;
      target.inputLayer = null;
      target.tvName = null;
      target.tvContent = null;
      target.civHead = null;
      target.tvTime = null;
      target.bg = null;
      target.commentList = null;
      target.shareImg = null;
      target.shareContent = null;
      target.tv_delete = null;
      target.llShareLink = null;

      backView.setOnClickListener(null);
      backView = null;
      moreView.setOnClickListener(null);
      moreView = null;
      rtClassMenuView.setOnClickListener(null);
      rtClassMenuView = null;
      commentSendView.setOnClickListener(null);
      commentSendView = null;
      llShareLinkView.setOnClickListener(null);
      llShareLinkView = null;

      // Clearing the target is what makes the guard at the top reject later calls.
      this.target = null;
    }
  }
}
