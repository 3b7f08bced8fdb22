/*
 * Connects each view field of a SendNewsFirActivity to its view by id, and hooks four of those
 * views to the activity's single click handler. bind creates an InnerUnbinder, whose constructor
 * does all the lookups and listener wiring at once. unbind later reverses that by nulling every
 * field and removing the four listeners. The unbinder holds the target and the four clickable
 * views as state shared between those two steps, so unbind has to come after construction and may
 * run only once.
 */
package rt.myschool.ui.fabu.news;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import rt.myschool.widget.scrollview.ReboundScrollView;

/**
 * Holds no state of its own; every bind call returns a fresh InnerUnbinder tied to the given
 * target.
 */
public class SendNewsFirActivity$$ViewBinder<T extends rt.myschool.ui.fabu.news.SendNewsFirActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.news.SendNewsFirActivity> implements Unbinder {
    protected T target;

    /**
     * The four clickable views are kept apart from the target's fields so unbind can still detach
     * their listeners after those fields are nulled.
     */
    private View backView;

    private View cleanView;

    private View llSubjectView;

    private View nextStepView;

    /**
     * Every lookup is required, so a layout lacking any of these ids fails here rather than
     * leaving a null field; the quoted strings only name the field in that failure message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      View view;
      // Views that get a click handler are fetched as plain View first and then cast, because the
      // same object is both stored on the target and given a listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // All four listeners forward to the same onViewClicked, which tells the views apart by id;
      // the debouncing base class filters rapid repeat clicks before doClick runs.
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
      target.tvSubject = finder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
      target.llSubject = (LinearLayout) finder.castView(view, R.id.ll_subject, "field 'llSubject'");
      llSubjectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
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
    }

    @Override
    public void unbind() {
      // A null target marks an unbind that has already finished, so a second call throws instead
      // of touching cleared fields.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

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
      target.tvSubject = null;
      target.llSubject = null;
      target.etTitle = null;
      target.scrollView = null;
      target.nextStep = null;

      // Listeners are removed through the saved views because the target's own references were
      // just set to null above; this stops the views from keeping the activity reachable through
      // the anonymous listeners.
      backView.setOnClickListener(null);
      backView = null;
      cleanView.setOnClickListener(null);
      cleanView = null;
      llSubjectView.setOnClickListener(null);
      llSubjectView = null;
      nextStepView.setOnClickListener(null);
      nextStepView = null;

      this.target = null;
    }
  }
}
