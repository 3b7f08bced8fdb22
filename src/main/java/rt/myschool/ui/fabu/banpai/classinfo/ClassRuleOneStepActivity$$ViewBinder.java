/*
 * Binds the views of a ClassRuleOneStepActivity to its fields, sends clicks on six of them to its
 * onViewClicked method, and can later undo all of it. bind does its work by creating an
 * InnerUnbinder. That constructor finds each view through the Finder by resource id, casts it and
 * stores it on the target. For each clickable view it also keeps its own reference and attaches a
 * debouncing click listener. unbind may run once: it clears the target's fields, detaches the
 * listeners from the kept views and drops the target, so a second call throws.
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
import rt.myschool.widget.progress.CircleProgressBar;
import rt.myschool.widget.richeditor.RichEditor;

public class ClassRuleOneStepActivity$$ViewBinder<T extends ClassRuleOneStepActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder is the only handle for releasing these bindings, so the caller must keep
   * it if it wants to unbind later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The target being null marks the bindings as already released; the view fields let unbind reach
   * the clickable views without looking them up again.
   */
  protected static class InnerUnbinder<T extends ClassRuleOneStepActivity> implements Unbinder {
    protected T target;

    /**
     * Each of the six view fields holds the clickable view found for one id, so that unbind can
     * remove its listener; all are set in the constructor and nulled in unbind.
     */
    private View view2131755177;

    private View view2131755274;

    private View view2131755279;

    private View view2131755280;

    private View view2131755635;

    private View view2131755636;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The required lookups throw if an id is missing or has the wrong type, so a layout without
      // one of these views fails here at bind time rather than later with a null field; the quoted
      // text names the field for that error.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // For clickable views the lookup and the cast are split, so the same untyped View is both
      // cast into the field and kept for unbind; the text names both the field and the handler.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755177 = view;
      // DebouncingOnClickListener drops a click that follows too closely on one already handled,
      // so a quick double tap runs onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All six clickable views share this one handler, and the activity tells them apart by
          // view id.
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
      target.tvStep = finder.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
      target.mEditor = finder.findRequiredViewAsType(source, R.id.richEditor, "field 'mEditor'", RichEditor.class);
      // btn_yulan, btn_finish, rl_img, tv_juzhong and tv_left follow the same find, cast, keep and
      // listen pattern as back.
      view = finder.findRequiredView(source, R.id.btn_yulan, "field 'btnYulan' and method 'onViewClicked'");
      target.btnYulan = (Button) finder.castView(view, R.id.btn_yulan, "field 'btnYulan'");
      view2131755635 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
      target.btnFinish = (Button) finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
      view2131755636 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rlBottomBtn = finder.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'", RelativeLayout.class);
      target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
      target.rlImg = (RelativeLayout) finder.castView(view, R.id.rl_img, "field 'rlImg'");
      view2131755279 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivKeyboardCloss = finder.findRequiredViewAsType(source, R.id.iv_keyboard_closs, "field 'ivKeyboardCloss'", ImageView.class);
      target.rlKeyboard = finder.findRequiredViewAsType(source, R.id.rl_keyboard, "field 'rlKeyboard'", LinearLayout.class);
      target.cirProgressbar = finder.findRequiredViewAsType(source, R.id.cir_progressbar, "field 'cirProgressbar'", CircleProgressBar.class);
      target.plProgress = finder.findRequiredViewAsType(source, R.id.pl_progress, "field 'plProgress'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_juzhong, "field 'tvJuzhong' and method 'onViewClicked'");
      target.tvJuzhong = (TextView) finder.castView(view, R.id.tv_juzhong, "field 'tvJuzhong'");
      view2131755280 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
      target.tvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'tvLeft'");
      view2131755274 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is only null after a completed unbind, so calling unbind twice fails here before
      // anything is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this point the activity no longer holds its views, and any code that reads these
      // fields gets null.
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
      target.tvStep = null;
      target.mEditor = null;
      target.btnYulan = null;
      target.btnFinish = null;
      target.rlBottomBtn = null;
      target.ivImg = null;
      target.rlImg = null;
      target.ivKeyboardCloss = null;
      target.rlKeyboard = null;
      target.cirProgressbar = null;
      target.plProgress = null;
      target.tvJuzhong = null;
      target.tvLeft = null;

      // The anonymous listeners capture target, so removing them from the kept views breaks the
      // last reference from the views back to the activity.
      view2131755177.setOnClickListener(null);
      view2131755177 = null;
      view2131755635.setOnClickListener(null);
      view2131755635 = null;
      view2131755636.setOnClickListener(null);
      view2131755636 = null;
      view2131755279.setOnClickListener(null);
      view2131755279 = null;
      view2131755280.setOnClickListener(null);
      view2131755280 = null;
      view2131755274.setOnClickListener(null);
      view2131755274 = null;

      // This is cleared last, so if any step above throws, the unbinder still counts as bound.
      this.target = null;
    }
  }
}
