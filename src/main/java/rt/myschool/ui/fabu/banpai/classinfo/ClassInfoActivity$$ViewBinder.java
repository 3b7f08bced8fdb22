/*
 * Connects the view fields of ClassInfoActivity to the views in its layout, and routes clicks on
 * its three clickable views to onViewClicked. bind creates an InnerUnbinder, and that constructor
 * does every lookup against source. It also keeps the clickable views in its own fields. unbind
 * reverses this by nulling each field it set and removing those listeners. A given unbinder can be
 * unbound only once, because a second call finds target null and throws.
 */
package rt.myschool.ui.fabu.banpai.classinfo;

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
import rt.myschool.widget.scrollview.ScrollViewInertia;

/**
 * Holds no state, so each bind call returns a fresh InnerUnbinder that works independently of any
 * earlier one.
 */
public class ClassInfoActivity$$ViewBinder<T extends ClassInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target and the three views that were given click listeners, so that unbind can
   * later detach exactly those listeners.
   */
  protected static class InnerUnbinder<T extends ClassInfoActivity> implements Unbinder {
    private View view2131821456;

    private View view2131821843;

    /**
     * Non-null from construction until unbind, which uses null here to mark that the bindings are
     * already cleared.
     */
    protected T target;

    private View view2131821162;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws an exception naming the quoted field if the id is missing or
      // the view has a different type, so the layout and the field types must stay in step.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // Clickable views are first looked up untyped and then cast into the field, so the same View
      // object can be stored for later listener removal and can receive the listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // All three listeners forward to the single onViewClicked, which tells the views apart by
      // id. The debouncing base class drops a tap that arrives before the previous one has
      // finished dispatching.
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
      target.tvPhotoTitle = finder.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
      target.ivClasslogo = finder.findRequiredViewAsType(source, R.id.iv_classlogo, "field 'ivClasslogo'", ImageView.class);
      target.tvClassatmo = finder.findRequiredViewAsType(source, R.id.tv_classatmo, "field 'tvClassatmo'", TextView.class);
      target.tvClassMotto = finder.findRequiredViewAsType(source, R.id.tv_classMotto, "field 'tvClassMotto'", TextView.class);
      target.tvClassIntroduce = finder.findRequiredViewAsType(source, R.id.tv_classIntroduce, "field 'tvClassIntroduce'", TextView.class);
      target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
      target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
      // Follows the same find, cast, store and listen sequence as back. The stored view is what
      // unbind later clears.
      view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
      target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
      view2131821843 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Same sequence again for the send button. Both buttons share the handler with back.
      view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
      target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
      view2131821162 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewInertia.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice: the first call sets target to null at the end, so any
      // later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this point the activity holds no view references, and any access to these fields
      // sees null.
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
      target.tvPhotoTitle = null;
      target.ivClasslogo = null;
      target.tvClassatmo = null;
      target.tvClassMotto = null;
      target.tvClassIntroduce = null;
      target.tvNullMessage = null;
      target.llNullContent = null;
      target.btnDelete = null;
      target.btnSend = null;
      target.llBottom = null;
      target.scrollView = null;

      // Listeners are removed through the stored views rather than through the target fields,
      // because those fields are already null by this point.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821843.setOnClickListener(null);
      view2131821843 = null;
      view2131821162.setOnClickListener(null);
      view2131821162 = null;

      // Cleared last, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
