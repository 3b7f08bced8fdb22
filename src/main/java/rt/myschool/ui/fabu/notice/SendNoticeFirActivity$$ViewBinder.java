/*
 * Binds the views of SendNoticeFirActivity's layout to the activity's fields and sends clicks on
 * five of them to its onViewClicked. bind creates an InnerUnbinder, and that constructor does
 * every lookup at once from the given Finder and source. unbind later clears the same fields and
 * detaches the listeners. The unbinder's only state is the target and the five clickable views, so
 * unbind must follow the constructor and can run only once.
 */
package rt.myschool.ui.fabu.notice;

import android.view.View;
import android.widget.Button;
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
import rt.myschool.widget.scrollview.ReboundScrollView;

/**
 * Does no work itself: it passes the target, finder and source to a new InnerUnbinder, which the
 * caller keeps so it can undo the binding later.
 */
public class SendNoticeFirActivity$$ViewBinder<T extends rt.myschool.ui.fabu.notice.SendNoticeFirActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind. A null target means the bindings have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.notice.SendNoticeFirActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from this exact view instance. unbind nulls the
     * target's own field before the listeners are removed, so that field can't be used for it.
     */
    private View backView;

    private View cleanView;

    private View llNoticeTypeView;

    private View nextStepView;

    private View llHuiqianTimeView;

    /**
     * Each required lookup fails with an exception if the id is missing or the view has the wrong
     * type, and the quoted string names the field in that message. A layout missing any of these
     * ids stops binding at the first missing one.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // Each clickable view is looked up once as a plain View, cast for its field, stored for
      // unbind and given a debouncing listener. The same steps repeat for clean, llNoticeType,
      // nextStep and llHuiqianTime.
      View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // All five listeners call the same onViewClicked, which tells them apart by view id. The
      // debouncing base class drops a repeat tap that arrives before it re-enables clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
      target.clean = (RelativeLayout) finder.castView(view, R.id.clean, "field 'clean'");
      cleanView = view;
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
      target.tvNoticeType = finder.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'tvNoticeType'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_notice_type, "field 'llNoticeType' and method 'onViewClicked'");
      target.llNoticeType = (LinearLayout) finder.castView(view, R.id.ll_notice_type, "field 'llNoticeType'");
      llNoticeTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rcvObject = finder.findRequiredViewAsType(source, R.id.rcv_object, "field 'rcvObject'", MyRecyclerView.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ReboundScrollView.class);
      view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
      target.nextStep = (Button) finder.castView(view, R.id.next_step, "field 'nextStep'");
      nextStepView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvHuiqiantime = finder.findRequiredViewAsType(source, R.id.tv_huiqiantime, "field 'tvHuiqiantime'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_huiqian_time, "field 'llHuiqianTime' and method 'onViewClicked'");
      target.llHuiqianTime = (LinearLayout) finder.castView(view, R.id.ll_huiqian_time, "field 'llHuiqianTime'");
      llHuiqianTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Bound as a plain View with no cast, so any view type with this id is accepted.
      target.huiqianLine = finder.findRequiredView(source, R.id.huiqian_line, "field 'huiqianLine'");
    }

    /**
     * Fields are nulled first, then listeners are removed from the kept views, and the target is
     * cleared last. A second call therefore throws instead of touching the views again.
     */
    @Override
    public void unbind() {
      T target = this.target;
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
      target.tvNoticeType = null;
      target.llNoticeType = null;
      target.rcvObject = null;
      target.scrollView = null;
      target.nextStep = null;
      target.tvHuiqiantime = null;
      target.llHuiqianTime = null;
      target.huiqianLine = null;

      backView.setOnClickListener(null);
      backView = null;
      cleanView.setOnClickListener(null);
      cleanView = null;
      llNoticeTypeView.setOnClickListener(null);
      llNoticeTypeView = null;
      nextStepView.setOnClickListener(null);
      nextStepView = null;
      llHuiqianTimeView.setOnClickListener(null);
      llHuiqianTimeView = null;

      this.target = null;
    }
  }
}
