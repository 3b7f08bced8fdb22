/*
 * Connects SendNewsSecActivity to its layout. bind hands all work to InnerUnbinder, whose
 * constructor looks up thirty views in the given source, stores each in the matching activity
 * field, and attaches a click listener to seven of them that forwards to the activity's
 * onViewClicked. Every lookup is required, so a view that is absent or of the wrong type makes
 * binding throw. unbind reverses this: it clears the thirty fields, detaches the seven listeners
 * and drops the target, and it can run only once per binder.
 */
package rt.myschool.ui.fabu.news;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hyphenate.easeui.widget.EaseExpandGridView;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

/**
 * The type parameter lets the same binder serve SendNewsSecActivity or any subclass of it.
 */
public class SendNewsSecActivity$$ViewBinder<T extends SendNewsSecActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen inside the InnerUnbinder constructor; the returned
    // object is the only handle for releasing them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity and each view that received a listener, since unbind needs both to
   * undo the binding.
   */
  protected static class InnerUnbinder<T extends SendNewsSecActivity> implements Unbinder {
    protected T target;

    /**
     * These seven fields keep, in declaration order, the views for back, clean, ll_shenpi_yes,
     * ll_shenpi_no, ll_copy_yes, ll_copy_no and next_step, so that unbind can remove the listeners
     * set on them.
     */
    private View view2131821456;

    private View view2131822084;

    private View view2131820880;

    private View view2131820882;

    private View view2131820888;

    private View view2131820890;

    private View view2131821321;

    /**
     * The target is stored before any lookup. If a lookup throws partway through, fields assigned
     * earlier keep their views and no unbinder is returned.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Finds the view by id in source and casts it to the given class; the quoted description
      // appears in the exception raised when the view is absent or of another type.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // For a clickable view, one lookup supplies both the field and the listener target, and
      // castView converts it to the field's type.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // The debouncing listener drops a repeat click that arrives before the previous one has been
      // released, so the handler runs once per tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All seven listeners call the same handler, which chooses its action by the clicked
          // view's id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
      target.clean = (RelativeLayout) finder.castView(view, R.id.clean, "field 'clean'");
      view2131822084 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views from here to the next clickable one are assigned only and get no listener.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.messageShenpi = finder.findRequiredViewAsType(source, R.id.message_shenpi, "field 'messageShenpi'", TextView.class);
      target.checkBoxYes = finder.findRequiredViewAsType(source, R.id.checkBox_yes, "field 'checkBoxYes'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.ll_shenpi_yes, "field 'llShenpiYes' and method 'onViewClicked'");
      target.llShenpiYes = (LinearLayout) finder.castView(view, R.id.ll_shenpi_yes, "field 'llShenpiYes'");
      view2131820880 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.checkBoxNo = finder.findRequiredViewAsType(source, R.id.checkBox_no, "field 'checkBoxNo'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.ll_shenpi_no, "field 'llShenpiNo' and method 'onViewClicked'");
      target.llShenpiNo = (LinearLayout) finder.castView(view, R.id.ll_shenpi_no, "field 'llShenpiNo'");
      view2131820882 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llShenpiCheck = finder.findRequiredViewAsType(source, R.id.ll_shenpi_check, "field 'llShenpiCheck'", LinearLayout.class);
      target.gridviewShenpi = finder.findRequiredViewAsType(source, R.id.gridview_shenpi, "field 'gridviewShenpi'", EaseExpandGridView.class);
      target.llShenpilist = finder.findRequiredViewAsType(source, R.id.ll_shenpilist, "field 'llShenpilist'", LinearLayout.class);
      target.messageCopy = finder.findRequiredViewAsType(source, R.id.message_copy, "field 'messageCopy'", TextView.class);
      target.checkBoxYesCopy = finder.findRequiredViewAsType(source, R.id.checkBox_yes_copy, "field 'checkBoxYesCopy'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.ll_copy_yes, "field 'llCopyYes' and method 'onViewClicked'");
      target.llCopyYes = (LinearLayout) finder.castView(view, R.id.ll_copy_yes, "field 'llCopyYes'");
      view2131820888 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.checkBoxCopyNo = finder.findRequiredViewAsType(source, R.id.checkBox_copy_no, "field 'checkBoxCopyNo'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.ll_copy_no, "field 'llCopyNo' and method 'onViewClicked'");
      target.llCopyNo = (LinearLayout) finder.castView(view, R.id.ll_copy_no, "field 'llCopyNo'");
      view2131820890 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llCoypCheck = finder.findRequiredViewAsType(source, R.id.ll_coyp_check, "field 'llCoypCheck'", LinearLayout.class);
      target.gridviewCopy = finder.findRequiredViewAsType(source, R.id.gridview_copy, "field 'gridviewCopy'", EaseExpandGridView.class);
      target.llCopylist = finder.findRequiredViewAsType(source, R.id.ll_copylist, "field 'llCopylist'", LinearLayout.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ReboundScrollView.class);
      view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
      target.nextStep = (Button) finder.castView(view, R.id.next_step, "field 'nextStep'");
      view2131821321 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Must be called once for each bind, on the thread that owns the views.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // The target is set to null at the end of this method, so a second call finds it null and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Drops the activity's references to every bound view, in the same order the constructor
      // assigned them.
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
      target.messageShenpi = null;
      target.checkBoxYes = null;
      target.llShenpiYes = null;
      target.checkBoxNo = null;
      target.llShenpiNo = null;
      target.llShenpiCheck = null;
      target.gridviewShenpi = null;
      target.llShenpilist = null;
      target.messageCopy = null;
      target.checkBoxYesCopy = null;
      target.llCopyYes = null;
      target.checkBoxCopyNo = null;
      target.llCopyNo = null;
      target.llCoypCheck = null;
      target.gridviewCopy = null;
      target.llCopylist = null;
      target.scrollView = null;
      target.nextStep = null;

      // Removing each listener breaks the link from the view back to the activity, because each
      // anonymous listener holds the target.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131822084.setOnClickListener(null);
      view2131822084 = null;
      view2131820880.setOnClickListener(null);
      view2131820880 = null;
      view2131820882.setOnClickListener(null);
      view2131820882 = null;
      view2131820888.setOnClickListener(null);
      view2131820888 = null;
      view2131820890.setOnClickListener(null);
      view2131820890 = null;
      view2131821321.setOnClickListener(null);
      view2131821321 = null;

      // Clearing the target marks this binder as spent for the guard above.
      this.target = null;
    }
  }
}
