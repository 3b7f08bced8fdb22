/*
 * Binds the view fields of SendBanJiQuanActivity to layout views by id and routes clicks on the
 * back and more views to its onViewClicked method. bind creates an InnerUnbinder, whose
 * constructor does all lookups and listener setup in one pass. The unbinder keeps the target and
 * the two clickable views so that unbind can later null the fields and detach the listeners.
 * unbind can run only once: it clears target at its end, and a second call throws.
 */
package rt.myschool.ui.banjiquan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class SendBanJiQuanActivity$$ViewBinder<T extends SendBanJiQuanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps its own references to the two clickable views so their listeners can still be detached
   * after unbind has nulled the matching fields on the target.
   */
  protected static class InnerUnbinder<T extends SendBanJiQuanActivity> implements Unbinder {
    protected T target;

    private View view2131755596;

    private View view2131755967;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent, so a layout missing any of these ids stops
      // binding with an error naming the field.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // The debouncing listener ignores a click that arrives before its reset, so a quick double
      // tap on back or send reaches onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = finder.castView(view, R.id.more, "field 'more'");
      view2131755967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvList = finder.findRequiredViewAsType(source, R.id.pic_rcv, "field 'rcvList'", RecyclerView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.sendContent = finder.findRequiredViewAsType(source, R.id.send_content, "field 'sendContent'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind, because target is set to null as the last step below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.tvTitle = null;
      target.more = null;
      target.toolbar = null;
      target.rcvList = null;
      target.tvMore = null;
      target.sendContent = null;

      // The listeners are removed through the retained view references, because the target's
      // fields are already null at this point.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755967.setOnClickListener(null);
      view2131755967 = null;

      this.target = null;
    }
  }
}
