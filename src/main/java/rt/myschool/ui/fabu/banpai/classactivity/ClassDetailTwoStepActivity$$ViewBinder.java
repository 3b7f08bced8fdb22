/*
 * Binds the views of ClassDetailTwoStepActivity to its fields and sends taps on six of them to one
 * handler. bind creates an InnerUnbinder whose constructor does every lookup in source at once and
 * assigns each view to the matching target field. Each clickable view gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked. The unbinder keeps its own
 * reference to each clickable view so that unbind can detach its listener. unbind clears the
 * fields and the listeners, then target, and may run only once.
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
import rt.myschool.widget.progress.CircleProgressBar;
import rt.myschool.widget.richeditor.RichEditor;

public class ClassDetailTwoStepActivity$$ViewBinder<T extends rt.myschool.ui.fabu.banpai.classactivity.ClassDetailTwoStepActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All views are looked up eagerly here, and the caller keeps the returned Unbinder to undo the
    // bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; a null target means the
   * bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.banpai.classactivity.ClassDetailTwoStepActivity> implements Unbinder {
    protected T target;

    /**
     * This is a second reference to the view in target.back, because unbind nulls the target
     * fields before it detaches the listeners.
     */
    private View backView;

    private View btnYulanView;

    private View btnFinishView;

    private View rlImgView;

    private View tvJuzhongView;

    private View tvLeftView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws, naming the field in its message, when the id is absent or
      // the view has another type, so a layout mismatch fails at bind time instead of later as a
      // null.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // Clickable views take two steps: findRequiredView returns a plain View, castView assigns it
      // to the typed field, and the same view is then stored and given a listener. The description
      // names both the field and the method in case of failure.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener drops taps that arrive in quick succession and passes the tapped
      // view to onViewClicked, which chooses what to do from the view id.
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
      target.tvStep = finder.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
      // The field is mEditor but the id is richEditor, so a rename must keep the two paired.
      target.mEditor = finder.findRequiredViewAsType(source, R.id.richEditor, "field 'mEditor'", RichEditor.class);
      view = finder.findRequiredView(source, R.id.btn_yulan, "field 'btnYulan' and method 'onViewClicked'");
      target.btnYulan = finder.castView(view, R.id.btn_yulan, "field 'btnYulan'");
      btnYulanView = view;
      // The listener and handler are the same as for back. An id missing from onViewClicked's
      // switch would be ignored silently.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
      target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
      btnFinishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rlBottomBtn = finder.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'", RelativeLayout.class);
      target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
      target.rlImg = finder.castView(view, R.id.rl_img, "field 'rlImg'");
      rlImgView = view;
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
      // tv_juzhong and tv_left change the editor's alignment through the same handler.
      view = finder.findRequiredView(source, R.id.tv_juzhong, "field 'tvJuzhong' and method 'onViewClicked'");
      target.tvJuzhong = finder.castView(view, R.id.tv_juzhong, "field 'tvJuzhong'");
      tvJuzhongView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
      target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
      tvLeftView = view;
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
      // A second call finds target already null and throws, so each bind allows exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Releases the target's references to every bound view, clickable or not.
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

      // Listeners are removed through the unbinder's own copies because the target fields were
      // nulled above. After this, a late tap can no longer reach onViewClicked on an unbound
      // target.
      backView.setOnClickListener(null);
      backView = null;
      btnYulanView.setOnClickListener(null);
      btnYulanView = null;
      btnFinishView.setOnClickListener(null);
      btnFinishView = null;
      rlImgView.setOnClickListener(null);
      rlImgView = null;
      tvJuzhongView.setOnClickListener(null);
      tvJuzhongView = null;
      tvLeftView.setOnClickListener(null);
      tvLeftView = null;

      // Cleared last; the guard at the top of unbind checks this value.
      this.target = null;
    }
  }
}
