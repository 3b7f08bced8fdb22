/*
 * Connects the profile-editing activity's view fields to views found in a source, and sends clicks
 * on seven of those views to the activity's single onClick method. bind hands the work to an
 * InnerUnbinder, whose constructor does every lookup and listener hookup at once. Each clickable
 * view is also kept in a private field, so that unbind can later detach its listener. unbind
 * clears the target's fields, the listeners and finally the target itself, so it can run only once
 * per binding.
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

import rt.myschool.R;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Typed on the activity or a subclass of it, so the inner class can assign the activity's
 * package-visible fields directly.
 */
public class BianJiGeRenZiLiaoActivity$$ViewBinder<T extends BianJiGeRenZiLiaoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the constructor, so when this returns every field is set or the
    // finder has already thrown for a missing required view.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the views that carry click listeners, for the time between bind
   * and unbind.
   */
  protected static class InnerUnbinder<T extends BianJiGeRenZiLiaoActivity> implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as cleared.
     */
    protected T target;

    /**
     * Holds the back view; this field and the six like it exist only so that unbind can remove the
     * listener set here.
     */
    private View view2131755596;

    private View view2131755790;

    private View view2131755796;

    private View view2131755798;

    private View view2131755800;

    private View view2131755801;

    private View view2131755803;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each view that needs both a field assignment and a click listener.
      View view;
      // The description string is used in the finder's error message if the id is not found in the
      // source.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // The debouncing listener collapses rapid repeated taps into one doClick, so a double tap
      // does not open a screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the same onClick, which tells the views apart by their id.
          target.onClick(p0);
        }
      });
      // Views with no listener are fetched already cast to the field type and need no stored
      // reference, since there is nothing to detach later.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
      view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
      target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
      view2131755790 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvMingzi = finder.findRequiredViewAsType(source, R.id.tv_mingzi, "field 'tvMingzi'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_mingzi, "field 'rlMingzi' and method 'onClick'");
      target.rlMingzi = finder.castView(view, R.id.rl_mingzi, "field 'rlMingzi'");
      view2131755796 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
      target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
      view2131755798 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivQRcode = finder.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_QRcode, "field 'rlQRcode' and method 'onClick'");
      target.rlQRcode = finder.castView(view, R.id.rl_QRcode, "field 'rlQRcode'");
      view2131755800 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvZhiwu = finder.findRequiredViewAsType(source, R.id.tv_zhiwu, "field 'tvZhiwu'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_zhiwu, "field 'rlZhiwu' and method 'onClick'");
      target.rlZhiwu = finder.castView(view, R.id.rl_zhiwu, "field 'rlZhiwu'");
      view2131755801 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvXueke = finder.findRequiredViewAsType(source, R.id.tv_xueke, "field 'tvXueke'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_xueke, "field 'rlXueke' and method 'onClick'");
      target.rlXueke = finder.castView(view, R.id.rl_xueke, "field 'rlXueke'");
      view2131755803 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvMingzijiazhang = finder.findRequiredViewAsType(source, R.id.tv_mingzijiazhang, "field 'tvMingzijiazhang'", TextView.class);
      // These two rows, like the rows above them, are always bound here; the activity decides
      // later, by role, whether they are shown.
      target.rlMingzijiazhang = finder.findRequiredViewAsType(source, R.id.rl_mingzijiazhang, "field 'rlMingzijiazhang'", RelativeLayout.class);
      target.tvMingziXuesheng = finder.findRequiredViewAsType(source, R.id.tv_mingzi_xuesheng, "field 'tvMingziXuesheng'", TextView.class);
      target.textView5 = finder.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
      target.rlMingzixuesheng = finder.findRequiredViewAsType(source, R.id.rl_mingzixuesheng, "field 'rlMingzixuesheng'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind fails here instead of dereferencing the already-nulled view fields
      // below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the activity stop holding the views after unbinding.
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.ivHead = null;
      target.rlHead = null;
      target.tvMingzi = null;
      target.rlMingzi = null;
      target.tvSex = null;
      target.rlSex = null;
      target.ivQRcode = null;
      target.rlQRcode = null;
      target.tvZhiwu = null;
      target.rlZhiwu = null;
      target.tvXueke = null;
      target.rlXueke = null;
      target.tvMingzijiazhang = null;
      target.rlMingzijiazhang = null;
      target.tvMingziXuesheng = null;
      target.textView5 = null;
      target.rlMingzixuesheng = null;

      // Each anonymous listener captures the target, so it is removed before the stored view
      // reference is dropped.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755790.setOnClickListener(null);
      view2131755790 = null;
      view2131755796.setOnClickListener(null);
      view2131755796 = null;
      view2131755798.setOnClickListener(null);
      view2131755798 = null;
      view2131755800.setOnClickListener(null);
      view2131755800 = null;
      view2131755801.setOnClickListener(null);
      view2131755801 = null;
      view2131755803.setOnClickListener(null);
      view2131755803 = null;

      // Cleared last, after all work that reads the target, so a later call hits the check at the
      // top.
      this.target = null;
    }
  }
}
