/*
 * Wires SendWorkActivity's layout into its view fields and a single click handler. bind() returns
 * an InnerUnbinder whose constructor resolves every view from source through the Finder, stores
 * each in the matching target field, and gives the eight clickable views a
 * DebouncingOnClickListener that calls target.onClick with the tapped view. The unbinder keeps its
 * own references to those eight views so that unbind() can null the target's fields and still
 * detach the listeners; a second unbind() throws.
 */
package rt.myschool.ui.fabu.homework;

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
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.richeditor.RichTextEditor;

/** Hand-written binder for SendWorkActivity (ButterKnife 8.1.0 Finder/ViewBinder API). */
public class SendWorkActivity$$ViewBinder<T extends rt.myschool.ui.fabu.homework.SendWorkActivity> implements ViewBinder<T> {
  /**
   * All lookups happen in the InnerUnbinder constructor, so the returned object is the only handle
   * for undoing this binding later.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the binding as already released.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.homework.SendWorkActivity> implements Unbinder {
    protected T target;

    /**
     * This and the seven View fields below keep the clickable views apart from the target's
     * fields, because unbind() nulls those fields before it removes the listeners.
     */
    private View backView;

    private View moreView;

    private View llKemuView;

    private View rlSelectClassView;

    private View rlSubmitTimeView;

    private View rlImgView;

    private View rlVoiceView;

    private View ivKeyboardClossView;

    /**
     * target is final so the anonymous listeners can capture it; they call onClick on this same
     * object until unbind() detaches them.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused scratch reference that carries each clickable view from lookup through cast,
      // storage and listener setup.
      View view;
      // findRequiredViewAsType both finds and casts; if R.id.toolbar is absent ButterKnife throws,
      // and the quoted description names the field in that error.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      // Clickable views are looked up untyped first, so the same View can be cast into the field,
      // remembered in backView and given a listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener drops a repeat click that arrives before the first one has been
      // handled, so a double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Display-only views get a field but no listener, so taps on them never reach onClick.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
      target.more = finder.castView(view, R.id.more, "field 'more'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
      // This row and the rlSelectClass, rlSubmitTime, rlImg and rlVoice rows below all forward to
      // the same onClick, which learns which one fired only from the view p0 passed in.
      view = finder.findRequiredView(source, R.id.ll_kemu, "field 'llKemu' and method 'onClick'");
      target.llKemu = finder.castView(view, R.id.ll_kemu, "field 'llKemu'");
      llKemuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvKemu = finder.findRequiredViewAsType(source, R.id.tv_kemu, "field 'tvKemu'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_select_class, "field 'rlSelectClass' and method 'onClick'");
      target.rlSelectClass = finder.castView(view, R.id.rl_select_class, "field 'rlSelectClass'");
      rlSelectClassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_submit_time, "field 'rlSubmitTime' and method 'onClick'");
      target.rlSubmitTime = finder.castView(view, R.id.rl_submit_time, "field 'rlSubmitTime'");
      rlSubmitTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvSubmitTime = finder.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
      target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onClick'");
      target.rlImg = finder.castView(view, R.id.rl_img, "field 'rlImg'");
      rlImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onClick'");
      target.rlVoice = finder.castView(view, R.id.rl_voice, "field 'rlVoice'");
      rlVoiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
      target.ivVoice = finder.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
      // The last clickable view; its id and field names are used as spelled, and its listener is
      // the eighth one unbind() must clear.
      view = finder.findRequiredView(source, R.id.iv_keyboard_closs, "field 'ivKeyboardCloss' and method 'onClick'");
      target.ivKeyboardCloss = finder.castView(view, R.id.iv_keyboard_closs, "field 'ivKeyboardCloss'");
      ivKeyboardClossView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rlKeyboard = finder.findRequiredViewAsType(source, R.id.rl_keyboard, "field 'rlKeyboard'", LinearLayout.class);
      target.rlContext = finder.findRequiredViewAsType(source, R.id.rl_context, "field 'rlContext'", RelativeLayout.class);
      // The editor is bound last; if R.id.richEditor is missing the constructor throws after the
      // earlier fields are set and their listeners attached, and no unbinder is returned.
      target.editor = finder.findRequiredViewAsType(source, R.id.richEditor, "field 'editor'", RichTextEditor.class);
    }

    /**
     * Releases the activity's views in a fixed order: fields first, then the eight listeners, then
     * the target itself.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // this.target is null only after a completed unbind(), so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Drops the activity's references to all 25 views that the constructor assigned.
      target.toolbar = null;
      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.ivMore2 = null;
      target.tvMore2 = null;
      target.more2 = null;
      target.etTitle = null;
      target.llKemu = null;
      target.tvKemu = null;
      target.rlSelectClass = null;
      target.tvClass = null;
      target.rlSubmitTime = null;
      target.tvSubmitTime = null;
      target.rlTitle = null;
      target.rlImg = null;
      target.rlVoice = null;
      target.ivImg = null;
      target.ivVoice = null;
      target.ivKeyboardCloss = null;
      target.rlKeyboard = null;
      target.rlContext = null;
      target.editor = null;

      // Listeners are removed through the saved View references, since the target fields were just
      // nulled; this also stops a late click from calling onClick on a finished activity.
      backView.setOnClickListener(null);
      backView = null;
      moreView.setOnClickListener(null);
      moreView = null;
      llKemuView.setOnClickListener(null);
      llKemuView = null;
      rlSelectClassView.setOnClickListener(null);
      rlSelectClassView = null;
      rlSubmitTimeView.setOnClickListener(null);
      rlSubmitTimeView = null;
      rlImgView.setOnClickListener(null);
      rlImgView = null;
      rlVoiceView.setOnClickListener(null);
      rlVoiceView = null;
      ivKeyboardClossView.setOnClickListener(null);
      ivKeyboardClossView = null;

      // Dropping the target releases the activity and arms the guard above against a second
      // unbind().
      this.target = null;
    }
  }
}
