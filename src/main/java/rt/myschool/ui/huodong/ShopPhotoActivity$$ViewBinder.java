/*
 * Connects a ShopPhotoActivity to its layout. The InnerUnbinder made by bind looks up the back
 * icon, back view, title, toolbar and photo grid by id, stores each in the activity's field, and
 * forwards back-view clicks to onViewClicked. unbind later nulls those fields, detaches the click
 * listener from the kept back view and clears the target, so it can run only once.
 */
package rt.myschool.ui.huodong;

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
import rt.myschool.widget.autolayout.AutoToolbar;

public class ShopPhotoActivity$$ViewBinder<T extends ShopPhotoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopPhotoActivity> implements Unbinder {
    protected T target;

    private View view2131821456;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // The back view serves as both the back field and the click hook. It is kept so that unbind
      // can remove its listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvPhoto = finder.findRequiredViewAsType(source, R.id.rcv_photo, "field 'rcvPhoto'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means a previous unbind has already cleared everything.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.rcvPhoto = null;

      view2131821456.setOnClickListener(null);
      view2131821456 = null;

      this.target = null;
    }
  }
}
