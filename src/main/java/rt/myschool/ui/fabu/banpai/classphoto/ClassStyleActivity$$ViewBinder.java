/*
 * Binds the views of a ClassStyleActivity to its fields and connects four of them to the
 * activity's onViewClicked handler. It returns an unbinder that can later undo all of it. bind
 * passes the target, finder and source to InnerUnbinder, whose constructor does every lookup and
 * listener setup in one go. The unbinder keeps the four clickable views so it can detach their
 * listeners. unbind may run only once after binding, because a second call finds the target
 * already cleared and throws.
 */
package rt.myschool.ui.fabu.banpai.classphoto;

import android.support.v7.widget.RecyclerView;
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

public class ClassStyleActivity$$ViewBinder<T extends rt.myschool.ui.fabu.banpai.classphoto.ClassStyleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen in the constructor, so the returned unbinder is
    // already fully bound.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.banpai.classphoto.ClassStyleActivity> implements Unbinder {
    /**
     * Held until unbind, which sets it to null; that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Keeps the view stored in back so unbind can remove its click listener; the three fields
     * below do the same for btnDelete, btnSend and more.
     */
    private View view2131821456;

    private View view2131821843;

    private View view2131821162;

    private View view2131821967;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails with the quoted description if the layout lacks the id or holds
      // a view of another type, so the layout and these field types must stay in step.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // Clickable views are first fetched as plain View and then cast, so the same instance can be
      // stored for unbind and also given the listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // All four listeners call the single onViewClicked, which tells the sources apart by view
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.classTitle = finder.findRequiredViewAsType(source, R.id.class_title, "field 'classTitle'", TextView.class);
      target.rcvClass = finder.findRequiredViewAsType(source, R.id.rcv_class, "field 'rcvClass'", RecyclerView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
      target.btnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
      view2131821843 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
      target.btnSend = (Button) finder.castView(view, R.id.btn_send, "field 'btnSend'");
      view2131821162 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvPhotoTitle = finder.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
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
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails here because the first call cleared the target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments the activity holds no view references, so touching these fields
      // after unbind gives a NullPointerException.
      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.classTitle = null;
      target.rcvClass = null;
      target.tvNullMessage = null;
      target.btnDelete = null;
      target.btnSend = null;
      target.tvPhotoTitle = null;
      target.llNullContent = null;
      target.ivMore = null;
      target.tvMore = null;
      target.more = null;
      target.tvMore2 = null;
      target.more2 = null;
      target.llBottom = null;

      // Listeners are removed before the stored views are dropped, so the views stop holding
      // anonymous listeners that capture the target.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821843.setOnClickListener(null);
      view2131821843 = null;
      view2131821162.setOnClickListener(null);
      view2131821162 = null;
      view2131821967.setOnClickListener(null);
      view2131821967 = null;

      this.target = null;
    }
  }
}
