/*
 * Binds the views of PreviewActivity's layout into its fields and routes clicks on the back bar to
 * its onViewClicked, then releases them on unbind. bind creates an InnerUnbinder whose constructor
 * looks up each id in source. Each lookup is required, so a missing id or a mismatched view class
 * fails during binding, not later. The back view is the only one given a listener, and it is
 * remembered in a field so that unbind can detach it. unbind nulls every bound field, clears the
 * listener and then clears target, so a second call throws.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class PreviewActivity$$ViewBinder<T extends rt.myschool.ui.fabu.banpai.classphoto.PreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.banpai.classphoto.PreviewActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back view after binding because the listener set below must be cleared from the
     * same view instance in unbind.
     */
    private View view2131821456;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // One lookup serves both the back field and the click binding, and the cast afterwards
      // checks that the view is a RelativeLayout.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // Repeated taps arriving too close together are filtered by the debouncing listener before
      // onViewClicked runs.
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
      // The lookups from here on cover the photo area, its empty-state views and the bottom
      // buttons. All of them are required even though PreviewActivity only writes to some of them.
      target.tvPhotoTitle = finder.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
      target.classTitle = finder.findRequiredViewAsType(source, R.id.class_title, "field 'classTitle'", TextView.class);
      target.rcvClass = finder.findRequiredViewAsType(source, R.id.rcv_class, "field 'rcvClass'", RecyclerView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
      target.btnSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, which makes a repeated unbind an error rather than
      // a silent no-op.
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
      target.tvPhotoTitle = null;
      target.classTitle = null;
      target.rcvClass = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.btnDelete = null;
      target.btnSend = null;
      target.llBottom = null;

      // Detaching the listener drops the anonymous class that holds target, so the activity is not
      // kept alive through the view.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;

      // Clearing target last marks the bindings as released for the check at the top of unbind.
      this.target = null;
    }
  }
}
