/*
 * Attaches a TeacherPerfectActivity to its inflated layout by looking up each view by resource id,
 * storing it in the activity's fields, and sending clicks on back, more, cir_headpic and btn_sure
 * to the activity's one onViewClicked method. bind does all of this at once through the
 * InnerUnbinder constructor and returns that object. The returned object keeps the target and the
 * four clickable views so that a single later unbind call can clear the activity's view fields and
 * remove the listeners.
 */
package rt.myschool.ui.user;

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
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.autolayout.AutoToolbar;

/**
 * Entry point for binding; it does no work itself and hands the finder, target and source straight
 * to a new InnerUnbinder.
 */
public class TeacherPerfectActivity$$ViewBinder<T extends TeacherPerfectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the references that unbind needs to undo the binding; target stays non-null until the
   * first unbind.
   */
  protected static class InnerUnbinder<T extends TeacherPerfectActivity> implements Unbinder {
    protected T target;

    /**
     * The four view fields hold, in binding order, the back, more, cir_headpic and btn_sure views,
     * the only ones given click listeners, so that unbind can remove those listeners.
     */
    private View view2131821456;

    private View view2131821967;

    private View view2131820842;

    private View view2131820858;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      // The raw view is fetched and then cast instead of using findRequiredViewAsType, because the
      // uncast view must also be stored and given a listener; the description string is what a
      // failed lookup or cast reports.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four listeners call the same handler, which tells the sources apart by the clicked
          // view's id.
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
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      view = finder.findRequiredView(source, R.id.cir_headpic, "field 'cirHeadpic' and method 'onViewClicked'");
      target.cirHeadpic = (CircleImageView) finder.castView(view, R.id.cir_headpic, "field 'cirHeadpic'");
      view2131820842 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTeacherName = finder.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
      target.etStudentCard = finder.findRequiredViewAsType(source, R.id.et_student_card, "field 'etStudentCard'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
      target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
      view2131820858 = view;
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
      // The target is nulled at the end of unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every bound field means the activity no longer points at the layout's views.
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
      target.cirHeadpic = null;
      target.tvTeacherName = null;
      target.etStudentCard = null;
      target.btnSure = null;

      // The anonymous listeners capture target, so each is removed before the view reference is
      // dropped.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821967.setOnClickListener(null);
      view2131821967 = null;
      view2131820842.setOnClickListener(null);
      view2131820842 = null;
      view2131820858.setOnClickListener(null);
      view2131820858 = null;

      // Cleared last so that the earlier lines can still use the field during this call.
      this.target = null;
    }
  }
}
