/*
 * Connects SchoolFengCaiActivity's view fields to the views in its layout and sends clicks on six
 * of them to the activity's single onClick. bind only creates an InnerUnbinder, and that
 * constructor does every lookup and listener setup in one pass. The findRequired calls make Butter
 * Knife throw if a view id is absent from the layout, so a layout change that drops one of these
 * ids fails at bind time. The clickable views are also held privately so that unbind can detach
 * their listeners after the target's fields have been cleared, and unbind may run only once.
 */
package rt.myschool.ui.fabu.schoolfengcai;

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

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class SchoolFengCaiActivity$$ViewBinder<T extends SchoolFengCaiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens in the constructor. The returned Unbinder is the only way to undo it, so
    // the caller must keep it if views are to be released.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SchoolFengCaiActivity> implements Unbinder {
    protected T target;

    /**
     * Private copies of the six clickable views, kept so unbind can still reach them to remove
     * listeners after the matching target fields are set to null.
     */
    private View backView;

    private View moreView;

    private View more2View;

    private View ivImgView;

    private View ivKeyboardClossView;

    private View ivTopimgView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string only appears in the exception message when the view is missing.
      // castView then casts the found view to the declared type of target.back, and a type
      // mismatch also fails here.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap does
      // not run the activity's handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Every clickable view forwards to the same onClick, which tells them apart by view id.
          // A new clickable id needs both a listener here and a case there.
          target.onClick(clickedView);
        }
      });
      // Views with no click handler are looked up and cast in one call and are not kept locally,
      // because unbind only has to null the target field.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
      target.more = finder.castView(view, R.id.more, "field 'more'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      view = finder.findRequiredView(source, R.id.more2, "field 'more2' and method 'onClick'");
      target.more2 = finder.castView(view, R.id.more2, "field 'more2'");
      more2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
      target.ivVoice = finder.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
      view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
      target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
      ivImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_keyboard_closs, "field 'ivKeyboardCloss' and method 'onClick'");
      target.ivKeyboardCloss = finder.castView(view, R.id.iv_keyboard_closs, "field 'ivKeyboardCloss'");
      ivKeyboardClossView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_topimg, "field 'ivTopimg' and method 'onClick'");
      target.ivTopimg = finder.castView(view, R.id.iv_topimg, "field 'ivTopimg'");
      ivTopimgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.editor = finder.findRequiredViewAsType(source, R.id.richEditor, "field 'editor'", RichTextEditor.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the bindings are cleared, throws instead of quietly doing
      // nothing.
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
      target.rlTitle = null;
      target.ivVoice = null;
      target.ivImg = null;
      target.ivKeyboardCloss = null;
      target.etTitle = null;
      target.ivTopimg = null;
      target.editor = null;

      // Listeners are removed through the private copies because the target's fields were already
      // nulled above. This leaves no view holding a callback into the activity.
      backView.setOnClickListener(null);
      backView = null;
      moreView.setOnClickListener(null);
      moreView = null;
      more2View.setOnClickListener(null);
      more2View = null;
      ivImgView.setOnClickListener(null);
      ivImgView = null;
      ivKeyboardClossView.setOnClickListener(null);
      ivKeyboardClossView = null;
      ivTopimgView.setOnClickListener(null);
      ivTopimgView = null;

      // Clearing target marks this unbinder as used, which the null check at the top of unbind
      // relies on.
      this.target = null;
    }
  }
}
