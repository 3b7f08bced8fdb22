/*
 * Binds SendNoticeActivity's views: bind() hands back an InnerUnbinder whose constructor fills 19
 * target fields from source and attaches debounced listeners to eight of them, each forwarding the
 * tapped view to target.onClick. Here the back button is resolved before the toolbar, and the
 * image icon rather than the voice icon is clickable. unbind() nulls the fields, detaches the
 * eight listeners through the views it saved, and then forgets the target.
 */
package rt.myschool.ui.fabu.notice;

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

/** Hand-written binder for SendNoticeActivity (ButterKnife 8.1.0 Finder/ViewBinder API). */
public class SendNoticeActivity$$ViewBinder<T extends rt.myschool.ui.fabu.notice.SendNoticeActivity> implements ViewBinder<T> {
  /**
   * The binding lives only inside the returned unbinder; the caller must keep it to undo the
   * binding later.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target stays non-null from construction until unbind() completes, which is how a repeated
   * unbind() is detected.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.notice.SendNoticeActivity> implements Unbinder {
    protected T target;

    /**
     * The eight saved views let unbind() detach listeners after the matching target fields are
     * already null.
     */
    private View backView;

    private View llTongzhishuiView;

    private View ivKeyboardClossView;

    private View ivMoreView;

    private View moreView;

    private View tvMoreView;

    private View ivImgView;

    private View llNoticeTypeView;

    /**
     * The final target is captured by every listener below, so each click is delivered to this
     * activity instance.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each clickable view is found once as a plain View, then cast into its typed field, saved
      // and given its listener, all through the one local.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // A repeat tap that arrives before the debounced click is processed is discarded, so onClick
      // runs once per quick burst of taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // A missing required id makes ButterKnife throw with this quoted description, so the message
      // names the field that could not be bound.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      // This row shares onClick with the seven other clickable views; onClick can tell them apart
      // only by the view p0 it receives.
      view = finder.findRequiredView(source, R.id.ll_tongzhishui, "field 'llTongzhishui' and method 'onClick'");
      target.llTongzhishui = finder.castView(view, R.id.ll_tongzhishui, "field 'llTongzhishui'");
      llTongzhishuiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_keyboard_closs, "field 'ivKeyboardCloss' and method 'onClick'");
      target.ivKeyboardCloss = finder.castView(view, R.id.iv_keyboard_closs, "field 'ivKeyboardCloss'");
      ivKeyboardClossView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // ivMore, more and tvMore below each get their own listener, so taps on them reach onClick
      // with different views to tell apart.
      view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
      target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
      ivMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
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
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
      target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
      tvMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      // Bound for display only; in this screen ivImg is the clickable icon.
      target.ivVoice = finder.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
      view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
      target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
      ivImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
      target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_notice_type, "field 'llNoticeType' and method 'onClick'");
      target.llNoticeType = finder.castView(view, R.id.ll_notice_type, "field 'llNoticeType'");
      llNoticeTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The editor is bound last and takes no listener.
      target.editor = finder.findRequiredViewAsType(source, R.id.richEditor, "field 'editor'", RichTextEditor.class);
    }

    /**
     * Clears all 19 fields, then the eight listeners, then the target, in that order.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Guard against a second call: target becomes null only at the end of a completed unbind().
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.tvName = null;
      target.llTongzhishui = null;
      target.etTitle = null;
      target.ivKeyboardCloss = null;
      target.ivMore = null;
      target.more = null;
      target.ivMore2 = null;
      target.more2 = null;
      target.tvMore = null;
      target.tvMore2 = null;
      target.ivVoice = null;
      target.ivImg = null;
      target.rlTitle = null;
      target.tvType = null;
      target.llNoticeType = null;
      target.editor = null;

      // Clearing each saved view's listener keeps a late tap from calling onClick on an activity
      // whose fields are already null.
      backView.setOnClickListener(null);
      backView = null;
      llTongzhishuiView.setOnClickListener(null);
      llTongzhishuiView = null;
      ivKeyboardClossView.setOnClickListener(null);
      ivKeyboardClossView = null;
      ivMoreView.setOnClickListener(null);
      ivMoreView = null;
      moreView.setOnClickListener(null);
      moreView = null;
      tvMoreView.setOnClickListener(null);
      tvMoreView = null;
      ivImgView.setOnClickListener(null);
      ivImgView = null;
      llNoticeTypeView.setOnClickListener(null);
      llNoticeTypeView = null;

      // Releasing the target lets the activity be garbage collected and arms the guard for any
      // later call.
      this.target = null;
    }
  }
}
