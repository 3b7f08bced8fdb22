/*
 * Binds PreviewEditorActivity's view fields from source and sends taps on the back view to its
 * onViewClicked. bind returns an InnerUnbinder whose constructor does every lookup at once. Only
 * back gets a click listener, so it is the only view the unbinder keeps its own reference to.
 * unbind clears the target fields, detaches that listener and then nulls target, so it may run
 * only once.
 */
package rt.myschool.ui.fabu.banpai.classactivity;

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
import rt.myschool.widget.richeditor.RichEditor;

public class PreviewEditorActivity$$ViewBinder<T extends rt.myschool.ui.fabu.banpai.classactivity.PreviewEditorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Lookups happen eagerly here, and the caller keeps the returned Unbinder to undo them.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.banpai.classactivity.PreviewEditorActivity> implements Unbinder {
    protected T target;

    /**
     * This is a second reference to the view in target.back, because unbind nulls the target
     * fields before it removes the listener.
     */
    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
      // another type. Each field name must match a declaration in PreviewEditorActivity, since the
      // fields are assigned directly.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // The clickable view is found as a plain View, cast into the typed field, then kept and
      // given a listener. The description names both the field and the handler.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener drops taps that come in quick succession and passes the view to
      // onViewClicked, which checks its id.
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
      target.classTitle = finder.findRequiredViewAsType(source, R.id.class_title, "field 'classTitle'", TextView.class);
      // The field here is richEditor, unlike the editing screen's mEditor, although both use the
      // same id.
      target.richEditor = finder.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditor.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      // btnDelete and btnSend are bound only as fields; no listener is attached to either.
      target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
      target.btnSend = finder.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Releases the target's references to every bound view.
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
      target.richEditor = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.btnDelete = null;
      target.btnSend = null;
      target.llBottom = null;

      // Detached through the unbinder's own copy because target.back was nulled above.
      backView.setOnClickListener(null);
      backView = null;

      // Cleared last; the guard at the top checks this value.
      this.target = null;
    }
  }
}
