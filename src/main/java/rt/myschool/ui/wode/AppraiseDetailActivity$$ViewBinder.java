/*
 * Binds twelve views of AppraiseDetailActivity into its fields, and only the back view also gets a
 * click listener that calls onViewClicked. bind returns an InnerUnbinder that does all lookups and
 * casts in its constructor against source. unbind nulls every field, detaches that single
 * listener, and throws if called a second time.
 */
package rt.myschool.ui.wode;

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
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.ratingbar.ProperRatingBar;
import rt.myschool.widget.recycleview.MyRecyclerView;

public class AppraiseDetailActivity$$ViewBinder<T extends AppraiseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AppraiseDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Only the back view keeps a separate reference, because it is the only view with a listener
     * that unbind must detach.
     */
    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // The view is found without a type first, so the same reference can be cast for the field
      // and also given the click listener.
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
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      // The rest of the views are display-only. Each is looked up and cast in one call and stored
      // straight on the target.
      target.civHead = finder.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.lowerRatingBar = finder.findRequiredViewAsType(source, R.id.lowerRatingBar, "field 'lowerRatingBar'", ProperRatingBar.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      target.rcvPhoto = finder.findRequiredViewAsType(source, R.id.rcv_photo, "field 'rcvPhoto'", MyRecyclerView.class);
      target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
      target.llBackground = finder.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call throws instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.civHead = null;
      target.tvName = null;
      target.lowerRatingBar = null;
      target.tvTime = null;
      target.tvContent = null;
      target.rcvPhoto = null;
      target.tvComment = null;
      target.llBackground = null;

      // Detaches the only listener this binder set. After that, the back view no longer holds a
      // reference to target.
      backView.setOnClickListener(null);
      backView = null;

      // Cleared last, so any later unbind call hits the guard above.
      this.target = null;
    }
  }
}
