/*
 * Connects a MessageSetActivity to its inflated views and later undoes that connection. bind
 * creates an InnerUnbinder whose constructor looks up each required view in source by id, casts
 * it, and stores it in the matching field of the target. The back view also gets a click listener
 * that calls target.onViewClicked. unbind reverses all of this: it nulls every field, detaches the
 * click listener and drops the target, so one InnerUnbinder can be unbound once.
 */
package rt.myschool.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class MessageSetActivity$$ViewBinder<T extends rt.myschool.ui.wode.MessageSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.wode.MessageSetActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back view after unbind has nulled target.back, because unbind still needs the view
     * to detach its click listener.
     */
    private View view2131755596;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // findRequiredView fails with the quoted description in its message when the layout lacks
      // this id. The plain lookup is kept in view so the same object can be cast, stored and given
      // a listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // DebouncingOnClickListener filters out rapid repeat clicks before they reach onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.sbNew = finder.findRequiredViewAsType(source, R.id.sb_new, "field 'sbNew'", SwitchButton.class);
      target.sbYuyin = finder.findRequiredViewAsType(source, R.id.sb_yuyin, "field 'sbYuyin'", SwitchButton.class);
      target.sbDetail = finder.findRequiredViewAsType(source, R.id.sb_detail, "field 'sbDetail'", SwitchButton.class);
      target.sbMian = finder.findRequiredViewAsType(source, R.id.sb_mian, "field 'sbMian'", SwitchButton.class);
      target.sbZhendong = finder.findRequiredViewAsType(source, R.id.sb_zhendong, "field 'sbZhendong'", SwitchButton.class);
      target.sbVoice = finder.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SwitchButton.class);
      target.rlVoice = finder.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
      target.rlZhengdong = finder.findRequiredViewAsType(source, R.id.rl_zhengdong, "field 'rlZhengdong'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.sbNew = null;
      target.sbYuyin = null;
      target.sbDetail = null;
      target.sbMian = null;
      target.sbZhendong = null;
      target.sbVoice = null;
      target.rlVoice = null;
      target.rlZhengdong = null;

      // The listener holds target, so it is removed here to stop the view from calling into the
      // activity after unbind.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;

      this.target = null;
    }
  }
}
