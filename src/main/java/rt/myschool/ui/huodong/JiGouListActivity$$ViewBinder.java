/*
 * Binds the list screen's layout views into the activity's fields and routes clicks on the back
 * view to the activity's onViewClicked. bind only creates an InnerUnbinder, whose constructor
 * looks up every view at once through the Finder. The caller keeps the returned Unbinder and calls
 * unbind once when the screen is torn down. That call clears every bound field and detaches the
 * click listener.
 */
package rt.myschool.ui.huodong;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.youth.banner.Banner;
import com.yyydjk.library.DropDownMenu;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoAppBarLayout;
import rt.myschool.widget.autolayout.AutoToolbar;

public class JiGouListActivity$$ViewBinder<T extends rt.myschool.ui.huodong.JiGouListActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The binding is eager: all view lookups and the click wiring run inside the InnerUnbinder
    // constructor before this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JiGouListActivity>
    implements Unbinder
  {
    /**
     * Keeps the back view only so that unbind can remove the click listener set on it. It is the
     * only view here given a listener.
     */
    private View view2131755596;
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source)
    {
      this.target = target;

      // A required lookup fails if the id is absent from the layout. The description string names
      // both the field and the click method so the error points at them.
      View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = ((RelativeLayout)finder.castView(view, R.id.back, "field 'back'"));
      this.view2131755596 = view;
      // The debouncing listener filters rapid repeated clicks before forwarding to the activity,
      // so a double tap on back does not call onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View clickedView)
        {
          target.onViewClicked(clickedView);
        }
      });
      // Each typed lookup also casts to the given class, so a layout view of a different type
      // makes binding fail here instead of later in the activity.
      target.etjigou = finder.findRequiredViewAsType(source, R.id.etjigou, "field 'etjigou'", EditText.class);
      target.dropDownMenu = finder.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_RefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AutoAppBarLayout.class);
      target.xiaoyuanBanenr = finder.findRequiredViewAsType(source, R.id.xiaoyuan_banenr, "field 'xiaoyuanBanenr'", Banner.class);
      target.headLayout = finder.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
      target.topLayout = finder.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", AutoToolbar.class);
      target.collapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.mainContent = finder.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind()
    {
      // unbind can run only once, because target is set to null at the end and this guard throws
      // on a second call.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      T t = this.target;
      t.back = null;
      t.etjigou = null;
      t.dropDownMenu = null;
      t.swipeRefreshLayout = null;
      t.appbar = null;
      t.xiaoyuanBanenr = null;
      t.headLayout = null;
      t.topLayout = null;
      t.collapsingToolbarLayout = null;
      t.mainContent = null;
      t.ivBack = null;

      // Removing the listener drops the anonymous class's hold on the activity through the back
      // view.
      this.view2131755596.setOnClickListener(null);
      this.view2131755596 = null;
      this.target = null;
    }
  }
}
