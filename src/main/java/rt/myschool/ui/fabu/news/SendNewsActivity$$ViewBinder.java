/*
 * Connects SendNewsActivity's annotated fields and its click handler to the views of a laid-out
 * screen. bind hands the work to InnerUnbinder, whose constructor looks up each view by resource
 * id through the Finder, stores it in the target's fields, and gives six of those views a
 * debounced click listener that forwards to target.onClick. The unbinder keeps its own references
 * to those six views, so unbind can later clear the target's fields and detach the listeners.
 * unbind works only once per bind.
 */
package rt.myschool.ui.fabu.news;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.richeditor.RichTextEditor;

public class SendNewsActivity$$ViewBinder<T extends rt.myschool.ui.fabu.news.SendNewsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The source is what the Finder searches for views. The returned unbinder is the only handle
    // that can later release these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target until unbind nulls it, and a null target is also how a second unbind is
   * detected.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.news.SendNewsActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these View members keeps one clickable view, so unbind can still remove that view's
     * listener after the target's fields have been cleared.
     */
    private View backView;

    private View moreView;

    private View more2View;

    private View ivVoiceView;

    private View ivImgView;

    private View ivKeyboardClossView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view has another type, and the
      // quoted description names the field in that message. A layout that drops one of these ids
      // therefore stops binding here.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // A clickable view is fetched once, cast into the target's field, and then kept in the
      // matching member. The lookup message names both the field and the handler, while the cast
      // message names only the field.
      View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // All six listeners call the same target.onClick, which tells the views apart by id. The
      // debouncing wrapper drops rapid repeat clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      view = finder.findRequiredView(source, R.id.more2, "field 'more2' and method 'onClick'");
      target.more2 = (RelativeLayout) finder.castView(view, R.id.more2, "field 'more2'");
      more2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
      target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
      target.editor = finder.findRequiredViewAsType(source, R.id.richEditor, "field 'editor'", RichTextEditor.class);
      view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onClick'");
      target.ivVoice = (ImageView) finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
      ivVoiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
      target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
      ivImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_keyboard_closs, "field 'ivKeyboardCloss' and method 'onClick'");
      target.ivKeyboardCloss = (ImageView) finder.castView(view, R.id.iv_keyboard_closs, "field 'ivKeyboardCloss'");
      ivKeyboardClossView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or any unbind after target was cleared, throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field lets the activity drop its references to the views once the
      // bindings end.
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
      target.etTitle = null;
      target.rlTitle = null;
      target.editor = null;
      target.ivVoice = null;
      target.ivImg = null;
      target.ivKeyboardCloss = null;

      // Listeners are removed through the unbinder's own view references, because the target's
      // fields were nulled just above.
      backView.setOnClickListener(null);
      backView = null;
      moreView.setOnClickListener(null);
      moreView = null;
      more2View.setOnClickListener(null);
      more2View = null;
      ivVoiceView.setOnClickListener(null);
      ivVoiceView = null;
      ivImgView.setOnClickListener(null);
      ivImgView = null;
      ivKeyboardClossView.setOnClickListener(null);
      ivKeyboardClossView = null;

      // Clearing target last is what the guard at the top of unbind checks.
      this.target = null;
    }
  }
}
