/*
 * Connects the views of PersonDetail_FriendTuiJianActivity's layout to the activity's fields,
 * sends taps on three of them to the activity's onClick, and undoes all of this on unbind. bind
 * returns an InnerUnbinder whose constructor does every lookup through the Finder against source,
 * so the layout must contain every id listed or the lookup throws. The views that get a click
 * listener are also kept in private fields. This lets unbind remove their listeners after the
 * target's fields have been cleared.
 */
package rt.myschool.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.SearchBar;
import rt.myschool.widget.autolayout.AutoToolbar;

public class PersonDetail_FriendTuiJianActivity$$ViewBinder<T extends PersonDetail_FriendTuiJianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding work happens in the constructor, and the returned Unbinder is the only handle
    // that can undo it later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonDetail_FriendTuiJianActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, so a null value means the bindings are already cleared.
     */
    protected T target;

    /**
     * Kept apart from target.back because unbind clears the target's field first and still needs
     * this view to detach its listener.
     */
    private View backView;

    private View moreView;

    private View rlCreaterNewchatView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The message names both the field and the method so the error thrown for a missing id says
      // what needed it; the plain View is kept for the listener and a cast copy goes to the field.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // ButterKnife's debouncing listener drops a second click that arrives before the first has
      // been handled, so onClick runs once per rapid double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view shares the activity's single onClick, which tells them apart by
          // view id.
          target.onClick(p0);
        }
      });
      // Looks up the view and checks its class in one call, and fails if the view is missing or of
      // another type.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvList = finder.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
      // The field name differs from the layout id here: tvNoResult is bound to R.id.noResult.
      target.tvNoResult = finder.findRequiredViewAsType(source, R.id.noResult, "field 'tvNoResult'", TextView.class);
      target.dialog = finder.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_creater_newchat, "field 'rlCreaterNewchat' and method 'onClick'");
      target.rlCreaterNewchat = (RelativeLayout) finder.castView(view, R.id.rl_creater_newchat, "field 'rlCreaterNewchat'");
      rlCreaterNewchatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.etSearchAddressbook = finder.findRequiredViewAsType(source, R.id.etSearchAddressbook, "field 'etSearchAddressbook'", SearchBar.class);
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // A second unbind fails fast instead of clearing an already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields stops the activity from holding views of its old layout.
      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.more = null;
      target.toolbar = null;
      target.rcvList = null;
      target.tvNoResult = null;
      target.dialog = null;
      target.rlCreaterNewchat = null;
      target.tvMore = null;
      target.etSearchAddressbook = null;
      target.ivBack = null;
      target.tvBack = null;
      target.content = null;

      // Listeners are removed through the kept references, because the target's fields pointing to
      // these views are already null.
      backView.setOnClickListener(null);
      backView = null;
      moreView.setOnClickListener(null);
      moreView = null;
      rlCreaterNewchatView.setOnClickListener(null);
      rlCreaterNewchatView = null;

      // Done last, so the guard above only trips after a full unbind.
      this.target = null;
    }
  }
}
