/*
 * Looks up the views of PersonDetailActivity, stores them in its annotated fields and attaches
 * click handlers, then releases both on request. bind creates an InnerUnbinder, and its
 * constructor does all the lookups at once. Six of the views get a debouncing listener that
 * forwards to the activity's single onViewClicked, which tells them apart by id. The unbinder
 * keeps its own references to those six views so unbind can detach the listeners later, and it can
 * be unbound only once.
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
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;

public class PersonDetailActivity$$ViewBinder<T extends PersonDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder is the only handle for undoing these bindings; the binding work itself
    // happens in its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus the six clickable views; a null target marks it as already unbound.
   */
  protected static class InnerUnbinder<T extends PersonDetailActivity> implements Unbinder {
    protected T target;

    private View view2131755596;

    private View view2131755967;

    private View view2131756008;

    private View view2131756012;

    private View view2131756010;

    private View view2131756013;

    /**
     * Each required lookup fails with an error naming the given field if the id is missing from
     * source, so the layout must contain all thirteen ids. Views that are both fields and click
     * targets are fetched once, cast, remembered and given a listener.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // The debouncing base ignores a second click arriving right after the first, so a double tap
      // does not run onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      // Plain fields that need no listener are fetched and type-checked in one call.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      view2131755967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      view = finder.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onViewClicked'");
      target.headPic = (CircleImageView) finder.castView(view, R.id.head_pic, "field 'headPic'");
      view2131756008 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      target.personphotoRcv = finder.findRequiredViewAsType(source, R.id.personphoto_rcv, "field 'personphotoRcv'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'onViewClicked'");
      target.sendMessage = (TextView) finder.castView(view, R.id.send_message, "field 'sendMessage'");
      view2131756012 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onViewClicked'");
      target.callPhone = (TextView) finder.castView(view, R.id.call_phone, "field 'callPhone'");
      view2131756013 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvMobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
      target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_todongtai, "field 'll_todongtai' and method 'onViewClicked'");
      target.ll_todongtai = (LinearLayout) finder.castView(view, R.id.ll_todongtai, "field 'll_todongtai'");
      view2131756010 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Copying to a local and nulling this.target only at the end makes a second call hit the
      // exception below.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the activity's fields drops its references to the views once the bindings are
      // released.
      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.more = null;
      target.toolbar = null;
      target.headPic = null;
      target.personphotoRcv = null;
      target.sendMessage = null;
      target.callPhone = null;
      target.tvName = null;
      target.tvMobile = null;
      target.tvClass = null;
      target.ll_todongtai = null;

      // Listeners are removed before the references are dropped, because each anonymous listener
      // holds the target and would otherwise keep it reachable through the view.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755967.setOnClickListener(null);
      view2131755967 = null;
      view2131756008.setOnClickListener(null);
      view2131756008 = null;
      view2131756012.setOnClickListener(null);
      view2131756012 = null;
      view2131756010.setOnClickListener(null);
      view2131756010 = null;
      view2131756013.setOnClickListener(null);
      view2131756013 = null;

      this.target = null;
    }
  }
}
