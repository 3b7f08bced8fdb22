/*
 * Binds SendNoticeSecActivity's view fields to views in its layout and sends clicks on seven of
 * them to the activity's single onViewClicked handler. bind creates an InnerUnbinder. Its
 * constructor looks up each view by id in the source through the Finder, casts it to the field's
 * type and stores it on the target. The seven clickable views are also kept in private fields so
 * their listeners can be removed later. unbind clears every target field and listener and then
 * drops the target, so each binding can be undone only once.
 */
package rt.myschool.ui.fabu.notice;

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
 * Holds no state of its own: each bind call returns a new InnerUnbinder that owns the references
 * for that one binding.
 */
public class SendNoticeSecActivity$$ViewBinder<T extends rt.myschool.ui.fabu.notice.SendNoticeSecActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A null target marks a binding that has already been cleared. Between construction and unbind,
   * target and the seven stored views are all non-null.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.notice.SendNoticeSecActivity> implements Unbinder {
    protected T target;

    /**
     * These seven fields each keep one clickable view found in the constructor, so that unbind can
     * detach its listener without searching for the view again.
     */
    private View view2131821456;

    private View view2131822084;

    private View view2131821321;

    private View view2131820880;

    private View view2131820882;

    private View view2131820888;

    private View view2131820890;

    /**
     * The findRequired calls raise an error instead of returning null when a view is missing or
     * has the wrong type. The quoted description names the field in that error. A layout change
     * that drops or retypes any of these ids therefore fails at bind time, not at first use.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch variable reused for each clickable view, which has to be held long enough to cast
      // it, store it and attach a listener.
      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // For clickable views the plain View is fetched first, then cast for the field, kept, and
      // given a listener. The description names both the field and the method, so a failure points
      // at either binding.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // The debouncing listener ignores a repeated click that arrives before the main thread has
      // moved on, so a quick double tap reaches onViewClicked once. p0 is the clicked view, and
      // the activity tells the seven views apart only by its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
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
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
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
      target.gridviewShenpi = finder.findRequiredViewAsType(source, R.id.gridview_shenpi, "field 'gridviewShenpi'", EaseExpandGridView.class);
      target.llShenpilist = finder.findRequiredViewAsType(source, R.id.ll_shenpilist, "field 'llShenpilist'", LinearLayout.class);
      target.gridviewCopy = finder.findRequiredViewAsType(source, R.id.gridview_copy, "field 'gridviewCopy'", EaseExpandGridView.class);
      target.llCopylist = finder.findRequiredViewAsType(source, R.id.ll_copylist, "field 'llCopylist'", LinearLayout.class);
      target.messageShenpi = finder.findRequiredViewAsType(source, R.id.message_shenpi, "field 'messageShenpi'", TextView.class);
      target.checkBoxYes = finder.findRequiredViewAsType(source, R.id.checkBox_yes, "field 'checkBoxYes'", CheckBox.class);
      target.checkBoxNo = finder.findRequiredViewAsType(source, R.id.checkBox_no, "field 'checkBoxNo'", CheckBox.class);
      target.llShenpiCheck = finder.findRequiredViewAsType(source, R.id.ll_shenpi_check, "field 'llShenpiCheck'", LinearLayout.class);
      target.messageCopy = finder.findRequiredViewAsType(source, R.id.message_copy, "field 'messageCopy'", TextView.class);
      target.checkBoxYesCopy = finder.findRequiredViewAsType(source, R.id.checkBox_yes_copy, "field 'checkBoxYesCopy'", CheckBox.class);
      target.checkBoxCopyNo = finder.findRequiredViewAsType(source, R.id.checkBox_copy_no, "field 'checkBoxCopyNo'", CheckBox.class);
      target.llCoypCheck = finder.findRequiredViewAsType(source, R.id.ll_coyp_check, "field 'llCoypCheck'", LinearLayout.class);
      // The four yes/no rows are bound the same way as back, clean and next_step, and share the
      // same handler.
      view = finder.findRequiredView(source, R.id.ll_shenpi_yes, "field 'llShenpiYes' and method 'onViewClicked'");
      target.llShenpiYes = (LinearLayout) finder.castView(view, R.id.ll_shenpi_yes, "field 'llShenpiYes'");
      view2131820880 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_shenpi_no, "field 'llShenpiNo' and method 'onViewClicked'");
      target.llShenpiNo = (LinearLayout) finder.castView(view, R.id.ll_shenpi_no, "field 'llShenpiNo'");
      view2131820882 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_copy_yes, "field 'llCopyYes' and method 'onViewClicked'");
      target.llCopyYes = (LinearLayout) finder.castView(view, R.id.ll_copy_yes, "field 'llCopyYes'");
      view2131820888 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_copy_no, "field 'llCopyNo' and method 'onViewClicked'");
      target.llCopyNo = (LinearLayout) finder.castView(view, R.id.ll_copy_no, "field 'llCopyNo'");
      view2131820890 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Undoes everything the constructor did. It must be called at most once for each binding.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws here instead of touching views that
      // were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the views be reclaimed while the activity object lives on. Any
      // later use of these fields in the activity will see null.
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
      target.scrollView = null;
      target.nextStep = null;
      target.gridviewShenpi = null;
      target.llShenpilist = null;
      target.gridviewCopy = null;
      target.llCopylist = null;
      target.messageShenpi = null;
      target.checkBoxYes = null;
      target.checkBoxNo = null;
      target.llShenpiCheck = null;
      target.messageCopy = null;
      target.checkBoxYesCopy = null;
      target.checkBoxCopyNo = null;
      target.llCoypCheck = null;
      target.llShenpiYes = null;
      target.llShenpiNo = null;
      target.llCopyYes = null;
      target.llCopyNo = null;

      // Listeners are removed before the references are dropped, because each listener captures
      // the target and would keep it reachable from the view.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131822084.setOnClickListener(null);
      view2131822084 = null;
      view2131821321.setOnClickListener(null);
      view2131821321 = null;
      view2131820880.setOnClickListener(null);
      view2131820880 = null;
      view2131820882.setOnClickListener(null);
      view2131820882 = null;
      view2131820888.setOnClickListener(null);
      view2131820888 = null;
      view2131820890.setOnClickListener(null);
      view2131820890 = null;

      // Cleared last, so that the guard above rejects any later call.
      this.target = null;
    }
  }
}
