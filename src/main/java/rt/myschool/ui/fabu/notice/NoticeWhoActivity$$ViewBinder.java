/*
 * Binds the views of a NoticeWhoActivity to its fields and sends clicks on four of them to its
 * onViewClicked, then undoes both on unbind. bind creates an InnerUnbinder, and that constructor
 * does every lookup against the given source. The unbinder keeps the target and the four clickable
 * views so that unbind can null the target's fields and detach each listener. unbind may run only
 * once per bind, because a second call finds the target already cleared.
 */
package rt.myschool.ui.fabu.notice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class NoticeWhoActivity$$ViewBinder<T extends NoticeWhoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object is the only handle for releasing these bindings. All lookups happen in
    // its constructor, so a missing view makes the bind call itself fail.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NoticeWhoActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields keep the views that got click listeners, so unbind can still clear those
     * listeners after the target's own fields are nulled.
     */
    private View backView;

    private View moreView;

    private View tvLaoshiView;

    private View tvxueshengView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws if the id is absent from source or the view is not of the
      // given class, and the quoted text names the field in that error.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      View view;
      // A view that also carries a click handler is found untyped first, so the same View fills
      // the cast field and also receives the listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener drops extra clicks that arrive before the next frame, so a double
      // tap calls onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four handlers forward the clicked view, and the activity tells them apart by its
          // id.
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
      target.more = (RelativeLayout) finder.castView(view, R.id.more, "field 'more'");
      moreView = view;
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
      target.checkBoxAll = finder.findRequiredViewAsType(source, R.id.checkBoxAll, "field 'checkBoxAll'", CheckBox.class);
      target.checkBoxTeacher = finder.findRequiredViewAsType(source, R.id.checkBoxTeacher, "field 'checkBoxTeacher'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.tv_laoshi, "field 'tvLaoshi' and method 'onViewClicked'");
      target.tvLaoshi = (TextView) finder.castView(view, R.id.tv_laoshi, "field 'tvLaoshi'");
      tvLaoshiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.checkBoxStudent = finder.findRequiredViewAsType(source, R.id.checkBoxStudent, "field 'checkBoxStudent'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.tvxuesheng, "field 'tvxuesheng' and method 'onViewClicked'");
      target.tvxuesheng = (TextView) finder.castView(view, R.id.tvxuesheng, "field 'tvxuesheng'");
      tvxueshengView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvQuanxuan = finder.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is null only after an earlier unbind, so this guard makes a second call fail
      // instead of touching the views again.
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
      target.checkBoxAll = null;
      target.checkBoxTeacher = null;
      target.tvLaoshi = null;
      target.checkBoxStudent = null;
      target.tvxuesheng = null;
      target.tvQuanxuan = null;

      // Removing the listeners stops these views from calling back into an activity whose bindings
      // have been released.
      backView.setOnClickListener(null);
      backView = null;
      moreView.setOnClickListener(null);
      moreView = null;
      tvLaoshiView.setOnClickListener(null);
      tvLaoshiView = null;
      tvxueshengView.setOnClickListener(null);
      tvxueshengView = null;

      // Clearing the target last is what arms the guard at the top for any later call.
      this.target = null;
    }
  }
}
