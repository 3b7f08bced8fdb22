/*
 * Connects AppraiseActivity to its layout. bind creates an InnerUnbinder, and its constructor
 * looks up sixteen views by id through the Finder and writes each into the target field of the
 * same name. Only back and more get click listeners, and both forward to target.onViewClicked.
 * Those two views are kept in fields so unbind can detach their listeners. unbind nulls every
 * field it set, removes the two listeners and clears target, so it can succeed only once per
 * InnerUnbinder.
 */
package rt.myschool.ui.wode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.LinesEditView;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.ratingbar.ProperRatingBar;

public class AppraiseActivity$$ViewBinder<T extends AppraiseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned unbinder is the only way to undo these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AppraiseActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can still reach the two clickable views after the target's fields have
     * been nulled.
     */
    private View backView;

    private View moreView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      View view;
      // back is found once as a plain View, cast for the field and given the listener, so the
      // stored view and the clickable view are the same instance.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      // The activity turns more into its publish button, and its clicks reach onViewClicked just
      // like back's.
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      // more2 and the views after it are bound without listeners. If any of their ids is missing,
      // the lookup throws with the quoted field name.
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.ivJigou = finder.findRequiredViewAsType(source, R.id.iv_jigou, "field 'ivJigou'", ImageView.class);
      target.etPingjia = finder.findRequiredViewAsType(source, R.id.et_pingjia, "field 'etPingjia'", LinesEditView.class);
      target.picRcv = finder.findRequiredViewAsType(source, R.id.pic_rcv, "field 'picRcv'", RecyclerView.class);
      target.lowerRatingBar = finder.findRequiredViewAsType(source, R.id.lowerRatingBar, "field 'lowerRatingBar'", ProperRatingBar.class);
      target.tvFen = finder.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of this method, so a second call on the same object fails
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvBack = null;
      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.ivMore2 = null;
      target.tvMore2 = null;
      target.more2 = null;
      target.toolbar = null;
      target.ivJigou = null;
      target.etPingjia = null;
      target.picRcv = null;
      target.lowerRatingBar = null;
      target.tvFen = null;

      // Each listener captured the final target, so detaching the listeners stops these views from
      // keeping the activity reachable.
      backView.setOnClickListener(null);
      backView = null;
      moreView.setOnClickListener(null);
      moreView = null;

      this.target = null;
    }
  }
}
