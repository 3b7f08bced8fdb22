/*
 * Binds the views of ClassInfoFourActivity's layout onto the activity's fields through
 * ButterKnife's Finder, and routes clicks on back, preview and send to the activity's single
 * onViewClicked handler. bind only creates an InnerUnbinder, and that object's constructor does
 * every lookup. The unbinder keeps its own references to the three clickable views, so unbind can
 * detach their listeners after the target's fields are nulled. unbind works once; a second call
 * throws because target is cleared at the end of the first.
 */
package rt.myschool.ui.fabu.banpai.classinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ClassInfoFourActivity$$ViewBinder<T extends ClassInfoFourActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // bind does no lookups itself, so the returned unbinder is the only handle that can undo them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ClassInfoFourActivity> implements Unbinder {
    /**
     * Held until unbind and set to null at its end; the null check in unbind relies on that.
     */
    protected T target;

    /**
     * This field and the next two hold the views that have click listeners, so unbind can still
     * reach them after the matching target fields are set to null.
     */
    private View view2131821456;

    private View view2131821850;

    private View view2131821162;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each view that carries both a field and a click listener: findRequiredView
      // fetches it, and castView narrows it to the field's type. The description string names both
      // the field and the method, so a lookup failure points at both.
      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // ButterKnife's debouncing listener drops a click that arrives before it re-enables itself.
      // A fast double tap therefore reaches onViewClicked once.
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
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ReboundScrollView.class);
      view = finder.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onViewClicked'");
      target.btnPreview = (Button) finder.castView(view, R.id.btn_preview, "field 'btnPreview'");
      view2131821850 = view;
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
      // The editor is the last lookup and has no listener; the activity reads its text directly.
      target.etClassIntroduce = finder.findRequiredViewAsType(source, R.id.et_classIntroduce, "field 'etClassIntroduce'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one made after the target was released, stops here before any field is
      // touched.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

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
      target.btnPreview = null;
      target.btnSend = null;
      target.etClassIntroduce = null;

      // Listeners are removed through the unbinder's own references, because target.back,
      // btnPreview and btnSend were already set to null above.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821850.setOnClickListener(null);
      view2131821850 = null;
      view2131821162.setOnClickListener(null);
      view2131821162 = null;
      // Clearing target last makes any later unbind call fail the guard at the top.
      this.target = null;
    }
  }
}
