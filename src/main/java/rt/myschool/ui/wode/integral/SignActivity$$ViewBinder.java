/*
 * Connects a SignActivity to its sign-in layout. The constructor finds each view by id in the
 * source and assigns it to the target field with the same name, including the four sign-in grids,
 * the streak text and the sign panel. It routes clicks on back and more to the target's
 * onViewClicked. unbind clears every field it set, detaches both click handlers and marks itself
 * spent, so it must come after construction and run only once.
 */
package rt.myschool.ui.wode.integral;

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
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyRecyclerView;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every bind returns a new unbinder that the caller owns and must later release with unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SignActivity> implements Unbinder {
    protected T target;

    /**
     * These keep the clickable views beyond the field assignments, because unbind has to reach
     * them to remove their listeners.
     */
    private View backView;

    private View moreView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup throws when the id is absent or the view has the wrong type, so a
      // mismatch between the layout and the fields fails right here.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // more is handled the same way as back: one lookup serves both the field cast and the click
      // listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing wrapper ignores a second click in the same frame, so a quick double tap
      // opens only one screen or finishes only once.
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
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      // All four grids are requested as MyRecyclerView. A layout that declares a plain
      // RecyclerView under these ids would make this lookup throw.
      target.rcvSign = finder.findRequiredViewAsType(source, R.id.rcv_sign, "field 'rcvSign'", MyRecyclerView.class);
      target.tvSignDay = finder.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
      target.rcvSignTwo = finder.findRequiredViewAsType(source, R.id.rcv_sign_two, "field 'rcvSignTwo'", MyRecyclerView.class);
      target.rcvSignThree = finder.findRequiredViewAsType(source, R.id.rcv_sign_three, "field 'rcvSignThree'", MyRecyclerView.class);
      target.rcvSignFour = finder.findRequiredViewAsType(source, R.id.rcv_sign_four, "field 'rcvSignFour'", MyRecyclerView.class);
      target.tvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
      target.llSign = finder.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind finds target already cleared and throws instead of reaching released
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
      target.rcvSign = null;
      target.tvSignDay = null;
      target.rcvSignTwo = null;
      target.rcvSignThree = null;
      target.rcvSignFour = null;
      target.tvRule = null;
      target.llSign = null;

      // Removing the listeners before dropping the references means the views no longer hold the
      // handlers that capture the target.
      backView.setOnClickListener(null);
      backView = null;
      moreView.setOnClickListener(null);
      moreView = null;

      this.target = null;
    }
  }
}
