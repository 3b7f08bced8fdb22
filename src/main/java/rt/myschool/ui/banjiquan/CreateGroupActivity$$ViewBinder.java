/*
 * Binds the activity's annotated view fields to views in its layout, sends clicks on the back and
 * more views to the activity's onViewClicked, and clears all of it on unbind. bind creates an
 * InnerUnbinder whose constructor does every lookup at once. The two clickable views are kept in
 * fields so unbind can detach their listeners. unbind may run only once, because a second call
 * finds target null and throws.
 */
package rt.myschool.ui.banjiquan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.SideBar;
import rt.myschool.widget.autolayout.AutoToolbar;

public class CreateGroupActivity$$ViewBinder<T extends rt.myschool.ui.banjiquan.CreateGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the two clickable views between binding and unbinding; a null target
   * marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.banjiquan.CreateGroupActivity> implements Unbinder {
    protected T target;

    private View view2131755596;

    private View view2131755967;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws, naming the description string, when the id is absent, so every id
      // used here must exist in the activity's layout.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // The debouncing listener drops repeated taps that arrive before the current click has been
      // handled, then calls onViewClicked with the tapped view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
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
      target.rcvList = finder.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
      target.tvNoResult = finder.findRequiredViewAsType(source, R.id.noResult, "field 'tvNoResult'", TextView.class);
      target.dialog = finder.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
      target.sidebar = finder.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.etSearchAddressbook = finder.findRequiredViewAsType(source, R.id.etSearchAddressbook, "field 'etSearchAddressbook'", SearchBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Rejects a second unbind, since the fields and listeners below would already be cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.more = null;
      target.toolbar = null;
      target.rcvList = null;
      target.tvNoResult = null;
      target.dialog = null;
      target.sidebar = null;
      target.tvMore = null;
      target.etSearchAddressbook = null;

      // Listeners are removed before the references are dropped, because each anonymous listener
      // captures the target and would otherwise keep calling into it.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755967.setOnClickListener(null);
      view2131755967 = null;

      this.target = null;
    }
  }
}
