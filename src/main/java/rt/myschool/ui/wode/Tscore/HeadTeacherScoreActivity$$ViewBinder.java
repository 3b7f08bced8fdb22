/*
 * Attaches the views of HeadTeacherScoreActivity's layout to its fields and routes their clicks,
 * using ButterKnife. bind creates an InnerUnbinder. Its constructor looks up each view in source
 * and assigns it to the matching field on target. For four clickable views it also installs a
 * listener that calls target.onViewClicked. It keeps those four views so that unbind can detach
 * their listeners, clear every bound field on target and drop its own references; unbind works
 * once.
 */
package rt.myschool.ui.wode.Tscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyRecyclerView;

public class HeadTeacherScoreActivity$$ViewBinder<T extends rt.myschool.ui.wode.Tscore.HeadTeacherScoreActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All view lookups happen while this object is being constructed; the returned Unbinder is the
    // only handle for releasing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends rt.myschool.ui.wode.Tscore.HeadTeacherScoreActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so that unbind can remove the click listener; the field target.back, which points
     * to the same view, is cleared separately.
     */
    private View backView;
    private View ivCourseView;
    private View ivChartView;
    private View ivPeacetimeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

       // A required lookup fails when the id is absent from source; the quoted text names the
       // field in that failure message.
       target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // Clickable views are fetched as plain Views first, then cast into the field, kept, and
      // given a listener, so the field and the listener share one view instance.
      View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
       // Each of the four listeners forwards to the same target.onViewClicked, which dispatches by
       // view id; the debouncing base class drops rapid repeat clicks before doClick runs.
       view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
          target.onViewClicked(p0);
         }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      view = finder.findRequiredView(source, R.id.iv_course, "field 'ivCourse' and method 'onViewClicked'");
      target.ivCourse = (ImageView) finder.castView(view, R.id.iv_course, "field 'ivCourse'");
      ivCourseView = view;
       view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
          target.onViewClicked(p0);
         }
      });
      view = finder.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
      target.ivChart = (ImageView) finder.castView(view, R.id.iv_chart, "field 'ivChart'");
      ivChartView = view;
       view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
          target.onViewClicked(p0);
         }
      });
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", MyRecyclerView.class);
      target.tvPingshi = finder.findRequiredViewAsType(source, R.id.tv_pingshi, "field 'tvPingshi'", TextView.class);
      target.tvXueye = finder.findRequiredViewAsType(source, R.id.tv_xueye, "field 'tvXueye'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_peacetime, "field 'ivPeacetime' and method 'onViewClicked'");
      target.ivPeacetime = (ImageView) finder.castView(view, R.id.iv_peacetime, "field 'ivPeacetime'");
      ivPeacetimeView = view;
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
      // target is set to null at the end of unbind, so a second call throws here instead of
      // running on fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.ivCourse = null;
      target.ivChart = null;
      target.rcv = null;
      target.tvPingshi = null;
      target.tvXueye = null;
      target.ivPeacetime = null;

      // Listeners are removed before the held references are dropped, so these views stop calling
      // back into the activity.
      backView.setOnClickListener(null);
      backView = null;
      ivCourseView.setOnClickListener(null);
      ivCourseView = null;
      ivChartView.setOnClickListener(null);
      ivChartView = null;
      ivPeacetimeView.setOnClickListener(null);
      ivPeacetimeView = null;

      this.target = null;
    }
  }
}
