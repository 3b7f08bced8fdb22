/*
 * Binds the view fields of ClassStyleTwoStepActivity to views found in source, and sends clicks on
 * back, btn_preview and btn_send to onViewClicked. bind only creates an InnerUnbinder, and its
 * constructor does every lookup. The unbinder keeps the target and the three clickable views, so
 * unbind can null every bound field and remove their listeners. unbind is meant to run once after
 * bind; a second call throws.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.scrollview.ReboundScrollView;

/**
 * T is bounded by the activity class, so each assignment reaches the activity's package-private
 * fields directly.
 */
public class ClassStyleTwoStepActivity$$ViewBinder<T extends ClassStyleTwoStepActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Lookups happen at once inside the constructor, so bind fails immediately if any required
    // view is absent from source.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views until unbind, so their listeners can be removed
   * later.
   */
  protected static class InnerUnbinder<T extends ClassStyleTwoStepActivity> implements Unbinder {
    protected T target;

    /**
     * This field and the next two keep the back, btn_preview and btn_send views; unbind clears
     * their listeners through them.
     */
    private View view2131821456;

    private View view2131821850;

    private View view2131821162;

    /**
     * The source is searched with the given finder; each findRequired call fails with the quoted
     * field description if the id is missing or has the wrong type.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // Fetched as a plain View first, so the same reference can be cast for the field, stored for
      // unbind and given a listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the view to
      // the activity's shared handler.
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
      target.photoRcv = finder.findRequiredViewAsType(source, R.id.photo_rcv, "field 'photoRcv'", RecyclerView.class);
      // Same pattern as back: cast, stored for unbind, and routed to onViewClicked, which tells
      // the buttons apart by view id.
      view = finder.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onViewClicked'");
      target.btnPreview = (Button) finder.castView(view, R.id.btn_preview, "field 'btnPreview'");
      view2131821850 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The send button shares onViewClicked with the other two clickable views.
      view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
      target.btnSend = (Button) finder.castView(view, R.id.btn_send, "field 'btnSend'");
      view2131821162 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Last lookup; the activity's init scrolls this view to the top.
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ReboundScrollView.class);
    }

    /**
     * Reverses the constructor: nulls every bound field, detaches the three listeners, then drops
     * the target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call throws instead of dereferencing
      // the cleared view fields.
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
      target.photoRcv = null;
      target.btnPreview = null;
      target.btnSend = null;
      target.scrollView = null;

      // Clearing the listeners stops the views from keeping the anonymous listeners, which
      // reference the target.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821850.setOnClickListener(null);
      view2131821850 = null;
      view2131821162.setOnClickListener(null);
      view2131821162 = null;

      // Cleared last, so the null check at the top catches any later call.
      this.target = null;
    }
  }
}
