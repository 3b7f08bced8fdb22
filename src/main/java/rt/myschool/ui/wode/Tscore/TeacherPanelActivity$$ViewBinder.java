/*
 * Binds the views of TeacherPanelActivity's layout into the activity's fields and routes clicks on
 * five of them to its onViewClicked method, then undoes this on unbind. bind only creates an
 * InnerUnbinder, whose constructor does every lookup and listener hookup. Its unbind clears the
 * target's fields, detaches the listeners through its own saved references, and can run once per
 * bind.
 */
package rt.myschool.ui.wode.Tscore;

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
import rt.myschool.widget.recycleview.HRecyclerView;

public class TeacherPanelActivity$$ViewBinder<T extends rt.myschool.ui.wode.Tscore.TeacherPanelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a fresh InnerUnbinder, so the views are looked up again for every bind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.wode.Tscore.TeacherPanelActivity> implements Unbinder {
    /**
     * The five view fields keep the clickable views on the unbinder itself, so unbind can still
     * detach their listeners after the target's fields have been set to null.
     */
    private View view2131821456;

    private View view2131822469;

    /**
     * Set to null by unbind and used as the marker that the bindings are gone.
     */
    protected T target;

    private View view2131820934;

    private View view2131821967;

    private View view2131820932;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails if the id is absent or the view has another type; the quoted text
      // names the field in that failure message.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // Clickable views are fetched with findRequiredView and then cast, because the same View
      // object is kept both as the target field and as the listener holder.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // The debouncing listener drops clicks that come right after one it has just handled, so a
      // quick double tap does not run the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All five clickable views call the same onViewClicked, which tells them apart by view
          // id.
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.rcvPanel = finder.findRequiredViewAsType(source, R.id.rcv_panel, "field 'rcvPanel'", HRecyclerView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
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
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      view = finder.findRequiredView(source, R.id.more2, "field 'more2' and method 'onViewClicked'");
      target.more2 = (RelativeLayout) finder.castView(view, R.id.more2, "field 'more2'");
      view2131822469 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvSend = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
      target.tvScoreAnalyze = finder.findRequiredViewAsType(source, R.id.tv_score_analyze, "field 'tvScoreAnalyze'", TextView.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
      target.llSend = (LinearLayout) finder.castView(view, R.id.ll_send, "field 'llSend'");
      view2131820932 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_anyze, "field 'llAnyze' and method 'onViewClicked'");
      target.llAnyze = (LinearLayout) finder.castView(view, R.id.ll_anyze, "field 'llAnyze'");
      view2131820934 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind after the fields are cleared throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.rcvPanel = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.tvMore2 = null;
      target.more2 = null;
      target.tvSend = null;
      target.tvScoreAnalyze = null;
      target.llBottom = null;
      target.llSend = null;
      target.llAnyze = null;

      // Listeners are removed through the saved references because the target's fields were nulled
      // just above.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821967.setOnClickListener(null);
      view2131821967 = null;
      view2131822469.setOnClickListener(null);
      view2131822469 = null;
      view2131820932.setOnClickListener(null);
      view2131820932 = null;
      view2131820934.setOnClickListener(null);
      view2131820934 = null;

      // Clearing target last makes any later unbind hit the check at the top.
      this.target = null;
    }
  }
}
