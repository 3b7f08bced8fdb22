/*
 * Binds the views of OccupySetActivity's layout into its fields and routes clicks on the back bar
 * to its onViewClicked, then undoes all of that on unbind. bind only creates an InnerUnbinder,
 * whose constructor does every lookup against source. Each required lookup fails at bind time if
 * the id is missing or the view has the wrong type, so the layout must contain every id listed
 * here. The back view is kept in a field so that unbind can detach its click listener. unbind
 * works once and a second call throws.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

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

public class OccupySetActivity$$ViewBinder<T extends rt.myschool.ui.fabu.banpai.classphoto.OccupySetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.banpai.classphoto.OccupySetActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the view with id back so that unbind can remove the listener attached below; it is
     * null after unbind.
     */
    private View view2131821456;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // Looks the view up once and then casts it, because the same view feeds both the back field
      // and the click listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // The Butter Knife debouncing listener drops rapid repeat clicks and calls doClick, which
      // hands the view to the activity.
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
      target.sbOccupy = finder.findRequiredViewAsType(source, R.id.sb_occupy, "field 'sbOccupy'", SwitchButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag, so a second unbind fails here rather than clearing
      // fields twice.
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
      target.sbOccupy = null;

      // The listener is detached because the activity's handler is reachable through it even after
      // the fields are nulled.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;

      this.target = null;
    }
  }
}
