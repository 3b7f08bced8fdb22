/*
 * Binds the views that SelectClassActivity needs from its layout and connects three of them to its
 * click handler. bind() only creates an InnerUnbinder, and that constructor does all the work: it
 * looks up 19 views by id and stores each in a field of the activity. The back, more and ll_select
 * views also get a click listener that calls target.onViewClicked. unbind() reverses this by
 * clearing every field and detaching the three listeners, so it must run once and only after bind.
 */
package rt.myschool.ui.fabu.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.SideBar;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * The caller must keep the returned Unbinder and call unbind() to release the activity's views.
 * Every lookup happens when the constructor runs.
 */
public class SelectClassActivity$$ViewBinder<T extends SelectClassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectClassActivity> implements Unbinder {
    /**
     * The field stays non-null until unbind() runs, and unbind() treats null as meaning the
     * bindings are already cleared.
     */
    protected T target;

    /**
     * This field and the two after it keep the back, more and ll_select views. unbind() needs them
     * to remove the click listeners after the activity's own fields have been set to null.
     */
    private View view2131755596;

    private View view2131755967;

    private View view2131756030;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // A required lookup fails with an error if the id is missing from the layout. The
      // description string only feeds that error message. The view is found and cast as two
      // separate steps because the uncast view is also stored and given a listener.
      View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131755596 = view;
      // ButterKnife's debouncing listener drops repeat clicks that arrive close together. Each
      // surviving click goes to onViewClicked, which branches on the view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      view2131755967 = view;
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
      target.etSearch = finder.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
      // The field name checkBox differs from the layout id allcheckBox, so a search by one name
      // will not find the other.
      target.checkBox = finder.findRequiredViewAsType(source, R.id.allcheckBox, "field 'checkBox'", CheckBox.class);
      target.tvSelectall = finder.findRequiredViewAsType(source, R.id.tv_selectall, "field 'tvSelectall'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
      target.llSelect = (LinearLayout) finder.castView(view, R.id.ll_select, "field 'llSelect'");
      view2131756030 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.rcv_list, "field 'recyclerView'", RecyclerView.class);
      target.noResult = finder.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
      target.dialog = finder.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
      target.sideBar = finder.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind() throws here rather than failing later on the cleared view
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.tvBack = null;
      target.back = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.ivMore2 = null;
      target.tvMore2 = null;
      target.more2 = null;
      target.toolbar = null;
      target.etSearch = null;
      target.checkBox = null;
      target.tvSelectall = null;
      target.llSelect = null;
      target.recyclerView = null;
      target.noResult = null;
      target.dialog = null;
      target.sideBar = null;

      // Removing each listener releases the anonymous class, which keeps a reference to the
      // activity after the fields are set to null.
      view2131755596.setOnClickListener(null);
      view2131755596 = null;
      view2131755967.setOnClickListener(null);
      view2131755967 = null;
      view2131756030.setOnClickListener(null);
      view2131756030 = null;

      this.target = null;
    }
  }
}
