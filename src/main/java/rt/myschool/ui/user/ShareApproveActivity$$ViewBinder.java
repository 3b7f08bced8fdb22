/*
 * Binds the views of ShareApproveActivity's layout into the activity's fields and sends clicks on
 * seven of them to onViewClicked, then undoes all of it on unbind. bind only creates an
 * InnerUnbinder, and that constructor does every lookup through the supplied Finder against
 * source. Each required lookup throws at bind time if its id is absent or the view has the wrong
 * type, and the quoted field description names what was expected. The clicked views are also kept
 * in private fields so unbind can detach their listeners. unbind may run only once, because a
 * second call finds target null and throws.
 */
package rt.myschool.ui.user;

import android.view.View;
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
 * Generic over T so that a subclass of ShareApproveActivity reuses this same binding for the
 * fields it inherits.
 */
public class ShareApproveActivity$$ViewBinder<T extends ShareApproveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding work happens inside the InnerUnbinder constructor, and the returned object is
    // the only handle for undoing it later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShareApproveActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the view bound to R.id.back. This field and the six below each hold one clicked view
     * (clean, more, the two approval rows, the two copy rows) so that unbind can clear its
     * listener after the target's fields are already null.
     */
    private View view2131821456;

    private View view2131822084;

    private View view2131821967;

    private View view2131820880;

    private View view2131820882;

    private View view2131820888;

    private View view2131820890;

    /**
     * Assigns target first so unbind can later check and clear it. Then it fills every annotated
     * field of the activity in layout order, and for the seven clicked views it also stores the
     * view and attaches a listener.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // Clicked views are fetched untyped first and then cast, so the one View instance can be
      // stored in the activity field, kept for unbind and given a listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // DebouncingOnClickListener drops a click that follows too closely on the previous one, so a
      // quick double tap on back does not run onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All seven listeners forward to the same onViewClicked, which tells the views apart by
          // their id.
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
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      view2131821967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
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
    }

    /**
     * Reverses the constructor's work: it releases the activity's view fields, detaches the seven
     * listeners and forgets the target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind. target is cleared at the end of this method, so a second
      // call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field releases the activity's references to the layout's views.
      target.ivBack = null;
      target.tvBack = null;
      target.back = null;
      target.clean = null;
      target.tvTitle = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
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

      // Listeners are removed through the stored copies, not the target's fields, because those
      // fields were nulled just above; this order depends on those copies.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131822084.setOnClickListener(null);
      view2131822084 = null;
      view2131821967.setOnClickListener(null);
      view2131821967 = null;
      view2131820880.setOnClickListener(null);
      view2131820880 = null;
      view2131820882.setOnClickListener(null);
      view2131820882 = null;
      view2131820888.setOnClickListener(null);
      view2131820888 = null;
      view2131820890.setOnClickListener(null);
      view2131820890 = null;

      // Marks the bindings as cleared for the check at the top of this method.
      this.target = null;
    }
  }
}
