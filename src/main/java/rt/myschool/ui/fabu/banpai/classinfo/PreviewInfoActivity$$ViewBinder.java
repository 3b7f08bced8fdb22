/*
 * Binds the PreviewInfoActivity views by resource id, wires the back button, and later releases
 * them in unbind. bind builds an InnerUnbinder whose constructor does every lookup against the
 * given source, so every field named here is set before bind returns. The only listener attached
 * is on the back container, and its clicks reach the activity's onViewClicked. unbind may run
 * once: it clears each view field, removes that listener and drops the target, so a second call
 * throws.
 */
package rt.myschool.ui.fabu.banpai.classinfo;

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
import rt.myschool.widget.scrollview.ScrollViewInertia;

public class PreviewInfoActivity$$ViewBinder<T extends PreviewInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned unbinder holds the target, so the caller keeps it to undo this binding later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Carries the bound target and the back view from bind until unbind; target is null once
   * unbound.
   */
  protected static class InnerUnbinder<T extends PreviewInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set below.
     */
    private View backView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws an exception naming the quoted field when the id is absent or
      // the view has another type, so the layout must contain every id in this constructor.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      View view;
      // The back view is looked up once and used twice: it is cast into the field and given the
      // click listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener drops clicks that follow one still being handled, so a quick
      // double tap reaches onViewClicked once.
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
      target.tvPhotoTitle = finder.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
      target.ivClasslogo = finder.findRequiredViewAsType(source, R.id.iv_classlogo, "field 'ivClasslogo'", ImageView.class);
      target.tvClassatmo = finder.findRequiredViewAsType(source, R.id.tv_classatmo, "field 'tvClassatmo'", TextView.class);
      target.tvClassMotto = finder.findRequiredViewAsType(source, R.id.tv_classMotto, "field 'tvClassMotto'", TextView.class);
      target.tvClassIntroduce = finder.findRequiredViewAsType(source, R.id.tv_classIntroduce, "field 'tvClassIntroduce'", TextView.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewInertia.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
      target.btnSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, because the first one nulls the target at its end.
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
      target.ivClasslogo = null;
      target.tvClassatmo = null;
      target.tvClassMotto = null;
      target.tvClassIntroduce = null;
      target.scrollView = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.btnDelete = null;
      target.btnSend = null;
      target.llBottom = null;

      // Removing the listener cuts the link from the view back to the target through the anonymous
      // class.
      backView.setOnClickListener(null);
      backView = null;

      // Cleared last so the guard above trips on any later call.
      this.target = null;
    }
  }
}
