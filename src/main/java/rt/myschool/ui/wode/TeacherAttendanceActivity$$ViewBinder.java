/*
 * Looks up the teacher attendance screen's toolbar, title, back area, pager and tab layout by id,
 * stores them in the activity's fields and routes clicks on the back area to onViewClicked. bind
 * hands the work to InnerUnbinder, which keeps the target and the back view until unbind clears
 * the fields, removes the listener and drops the target; a second unbind throws.
 */
package rt.myschool.ui.wode;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoTabLayout;
import rt.myschool.widget.autolayout.AutoToolbar;

public class TeacherAttendanceActivity$$ViewBinder<T extends TeacherAttendanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TeacherAttendanceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // back is fetched as a plain View, cast for the field, saved and given the debouncing
      // listener, all on one instance.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.teacherAttenViewpager = finder.findRequiredViewAsType(source, R.id.teacher_atten_viewpager, "field 'teacherAttenViewpager'", ViewPager.class);
      target.teacherAttenTab = finder.findRequiredViewAsType(source, R.id.teacher_atten_tab, "field 'teacherAttenTab'", AutoTabLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.teacherAttenViewpager = null;
      target.teacherAttenTab = null;

      // The listener captures target, so it is removed before the target is released.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
