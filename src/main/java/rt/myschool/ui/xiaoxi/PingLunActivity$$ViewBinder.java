/*
 * Binds the views of a PingLunActivity to its fields through ButterKnife's Finder and sends clicks
 * on the back and more views to the activity's onClick. bind returns an InnerUnbinder, whose
 * constructor looks up each view and attaches the click listeners. unbind nulls those fields,
 * detaches both listeners and drops the target, so a second unbind throws IllegalStateException.
 */
package rt.myschool.ui.xiaoxi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class PingLunActivity$$ViewBinder<T extends PingLunActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PingLunActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back view so unbind can still detach its listener after target.back has been
     * nulled.
     */
    private View view2131755596;

    /**
     * Holds the more view for the same reason, so unbind can remove its click listener.
     */
    private View view2131755967;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is missing from the layout, and the description string
      // names the field and method in that error.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // The debouncing listener filters out rapid repeat taps before forwarding the view to
      // onClick, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      // Both more and back forward to the same onClick, which tells them apart by id.
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      view2131755967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvList = finder.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
      target.ll_null_content = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'll_null_content'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so this guard makes a repeated unbind fail instead
      // of touching views that were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.tvTitle = null;
      target.tvMore = null;
      target.more = null;
      target.toolbar = null;
      target.rcvList = null;
      target.ll_null_content = null;

      // The listeners are removed through the saved view references because the target fields were
      // set to null above.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755967.setOnClickListener(null);
      view2131755967 = null;

      this.target = null;
    }
  }
}
