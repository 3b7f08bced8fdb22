/*
 * Binds the views of HeadBigPicActivity's layout to its fields and routes clicks on the back and
 * more views to onViewClicked. bind only creates an InnerUnbinder, whose constructor does every
 * lookup and keeps the two clickable views. unbind later uses those kept views to detach their
 * listeners. unbind may run once per binding, because it clears the target and a second call
 * throws.
 */
package rt.myschool.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class HeadBigPicActivity$$ViewBinder<T extends HeadBigPicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind sets it to null; that null is how a repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends HeadBigPicActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view apart from the target's field, so its listener can still be removed
     * after the field is set to null.
     */
    private View view2131755596;

    private View view2131755967;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is absent from source, and the description string is
      // used in that error message; back is fetched untyped because it is also a click target.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // The listener forwards to the single onViewClicked, which tells back and more apart by the
      // clicked view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views with no click handler are looked up and cast to their declared type in one call.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      view2131755967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.ivHeadbig = finder.findRequiredViewAsType(source, R.id.iv_headbig, "field 'ivHeadbig'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The guard stops a second unbind before it reaches setOnClickListener on view fields that
      // are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.ivMore2 = null;
      target.tvMore2 = null;
      target.more2 = null;
      target.toolbar = null;
      target.ivHeadbig = null;

      // Removing the listeners drops the anonymous classes, which capture the target, from the
      // views.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755967.setOnClickListener(null);
      view2131755967 = null;

      this.target = null;
    }
  }
}
