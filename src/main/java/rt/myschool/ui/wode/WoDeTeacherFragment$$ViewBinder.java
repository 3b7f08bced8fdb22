/*
 * Binds the views of WoDeTeacherFragment's layout to the fragment's fields and sends clicks on
 * thirteen of them to its single onViewClicked method. bind creates an InnerUnbinder, and its
 * constructor does every lookup against the given source through the Finder. Each clickable view
 * is also kept in a field of the unbinder, because unbind needs those views again to detach their
 * listeners after it has cleared the fragment's fields. An unbinder works exactly once: a second
 * unbind call throws.
 */
package rt.myschool.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rt.myschool.R;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.WaveView;

/**
 * Entry point for WoDeTeacherFragment. It holds no state of its own; all state lives in the
 * InnerUnbinder returned for each bind call.
 */
public class WoDeTeacherFragment$$ViewBinder<T extends WoDeTeacherFragment> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches for views, typically the fragment's inflated root.
   * The returned Unbinder must be kept by the caller if the bindings are ever to be released.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Does the binding in its constructor and undoes it in unbind. Subclasses can reach the target
   * through the protected field.
   */
  protected static class InnerUnbinder<T extends WoDeTeacherFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; unbind checks this field to detect a
     * repeated call.
     */
    protected T target;

    /**
     * These thirteen fields each hold one view that got a click listener, so unbind can call
     * setOnClickListener(null) on exactly those views without looking them up again.
     */
    private View view2131821592;

    private View view2131822199;

    private View view2131822131;

    private View view2131822209;

    private View view2131822211;

    private View view2131822215;

    private View view2131822222;

    private View view2131822223;

    private View view2131822224;

    private View view2131822226;

    private View view2131822229;

    private View view2131822230;

    private View view2131822231;

    /**
     * Every lookup uses a required variant, so a layout that lacks any listed view stops binding
     * with an exception whose message includes the quoted field or method description.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each view that needs both a field assignment and a click listener, so the same
      // found view is cast, stored and given its listener.
      View view;
      // Bound as a plain View, so no cast is needed and no type check can fail here.
      target.fakeStatusBar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
      // The description names both the field and the handler, so a failed lookup reports every
      // binding that depended on this view.
      view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
      target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
      // Kept so unbind can detach the listener even after the fragment's ivHead field has been
      // nulled.
      view2131821592 = view;
      // DebouncingOnClickListener forwards to doClick and drops a repeat click that arrives before
      // the previous one has been handled. This stops double taps from opening a screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener calls the same handler; the fragment tells the sources apart by the
          // clicked view's id.
          target.onViewClicked(p0);
        }
      });
      // Finds the view and casts it to the given class, throwing if the view is missing or has
      // another type.
      target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
      target.tvKemu = finder.findRequiredViewAsType(source, R.id.tv_kemu, "field 'tvKemu'", TextView.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      target.waveView = finder.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
      target.tvChildname = finder.findRequiredViewAsType(source, R.id.tv_childname, "field 'tvChildname'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_child, "field 'llChild' and method 'onViewClicked'");
      target.llChild = finder.castView(view, R.id.ll_child, "field 'llChild'");
      view2131822199 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
      target.llSign = finder.castView(view, R.id.ll_sign, "field 'llSign'");
      view2131822131 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imgRelease = finder.findRequiredViewAsType(source, R.id.imgRelease, "field 'imgRelease'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_my_fabu, "field 'rlMyFabu' and method 'onViewClicked'");
      target.rlMyFabu = finder.castView(view, R.id.rl_my_fabu, "field 'rlMyFabu'");
      view2131822209 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imgCircle = finder.findRequiredViewAsType(source, R.id.imgCircle, "field 'imgCircle'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_quanzi_dongtai, "field 'rlQuanziDongtai' and method 'onViewClicked'");
      target.rlQuanziDongtai = finder.castView(view, R.id.rl_quanzi_dongtai, "field 'rlQuanziDongtai'");
      view2131822211 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imgApproval = finder.findRequiredViewAsType(source, R.id.imgApproval, "field 'imgApproval'", ImageView.class);
      target.tvShenpiwode = finder.findRequiredViewAsType(source, R.id.tv_shenpiwode, "field 'tvShenpiwode'", TextView.class);
      target.ivShenpiWodered = finder.findRequiredViewAsType(source, R.id.iv_shenpi_wodered, "field 'ivShenpiWodered'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_shenhe, "field 'rlShenhe' and method 'onViewClicked'");
      target.rlShenhe = finder.castView(view, R.id.rl_shenhe, "field 'rlShenhe'");
      view2131822215 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_my_dianming, "field 'rlMyDianming' and method 'onViewClicked'");
      target.rlMyDianming = finder.castView(view, R.id.rl_my_dianming, "field 'rlMyDianming'");
      view2131822222 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_my_jihuo, "field 'rlMyJihuo' and method 'onViewClicked'");
      target.rlMyJihuo = finder.castView(view, R.id.rl_my_jihuo, "field 'rlMyJihuo'");
      view2131822223 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imgSet = finder.findRequiredViewAsType(source, R.id.imgSet, "field 'imgSet'", ImageView.class);
      view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
      target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
      view2131822224 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Bound with SmartRefreshLayout's own class, so the fragment can call the refresh-layout API
      // on it directly.
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
      target.tvJifen = finder.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
      target.tvToJifen = finder.findRequiredViewAsType(source, R.id.tv_to_jifen, "field 'tvToJifen'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_teacher_jifen, "field 'llTeacherJifen' and method 'onViewClicked'");
      target.llTeacherJifen = finder.castView(view, R.id.ll_teacher_jifen, "field 'llTeacherJifen'");
      view2131822226 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_save_jifen, "field 'llSaveJifen' and method 'onViewClicked'");
      target.llSaveJifen = finder.castView(view, R.id.ll_save_jifen, "field 'llSaveJifen'");
      view2131822229 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.schoolLine = finder.findRequiredView(source, R.id.school_line, "field 'schoolLine'");
      view = finder.findRequiredView(source, R.id.rl_all_work, "field 'rlAllWork' and method 'onViewClicked'");
      target.rlAllWork = finder.castView(view, R.id.rl_all_work, "field 'rlAllWork'");
      view2131822230 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
      // This view only gets a click handler and is stored in no fragment field, which is why
      // unbind has no field to clear for it.
      view = finder.findRequiredView(source, R.id.rl_all_score, "method 'onViewClicked'");
      view2131822231 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Must run at most once per bind result. It releases the fragment's view references and the
     * listeners' hold on the fragment.
     */
    @Override
    public void unbind() {
      // Copied to a local so the fields can be cleared through it while this.target is still set
      // until the last step.
      T target = this.target;
      // A second unbind finds target already null and fails here, before it could dereference the
      // view fields, which were nulled by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fragment's view fields lets the view tree be collected while the fragment
      // instance lives on.
      target.fakeStatusBar = null;
      target.ivHead = null;
      target.tvUsername = null;
      target.tvKemu = null;
      target.llBottom = null;
      target.waveView = null;
      target.tvChildname = null;
      target.llChild = null;
      target.llSign = null;
      target.imgRelease = null;
      target.rlMyFabu = null;
      target.imgCircle = null;
      target.rlQuanziDongtai = null;
      target.imgApproval = null;
      target.tvShenpiwode = null;
      target.ivShenpiWodered = null;
      target.rlShenhe = null;
      target.rlMyDianming = null;
      target.rlMyJihuo = null;
      target.imgSet = null;
      target.rlSetting = null;
      target.mRefreshLayout = null;
      target.tvJifen = null;
      target.tvToJifen = null;
      target.llTeacherJifen = null;
      target.llSaveJifen = null;
      target.schoolLine = null;
      target.rlAllWork = null;
      target.tvScore = null;

      // Each listener's anonymous class refers to target, so detaching it removes the views' path
      // back to the fragment.
      view2131821592.setOnClickListener(null);
      view2131821592 = null;
      view2131822199.setOnClickListener(null);
      view2131822199 = null;
      view2131822131.setOnClickListener(null);
      view2131822131 = null;
      view2131822209.setOnClickListener(null);
      view2131822209 = null;
      view2131822211.setOnClickListener(null);
      view2131822211 = null;
      view2131822215.setOnClickListener(null);
      view2131822215 = null;
      view2131822222.setOnClickListener(null);
      view2131822222 = null;
      view2131822223.setOnClickListener(null);
      view2131822223 = null;
      view2131822224.setOnClickListener(null);
      view2131822224 = null;
      view2131822226.setOnClickListener(null);
      view2131822226 = null;
      view2131822229.setOnClickListener(null);
      view2131822229 = null;
      view2131822230.setOnClickListener(null);
      view2131822230 = null;
      view2131822231.setOnClickListener(null);
      view2131822231 = null;

      // Cleared last, so the state check at the top of unbind fails on any later call.
      this.target = null;
    }
  }
}
