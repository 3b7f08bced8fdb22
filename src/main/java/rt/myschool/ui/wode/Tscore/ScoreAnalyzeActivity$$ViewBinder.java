/*
 * Binds the views of ScoreAnalyzeActivity's layout into the activity's fields and routes clicks on
 * three of them (back, item_root, ll_full) to its onViewClicked method. bind does all lookups at
 * once through the InnerUnbinder constructor, which also keeps the three clickable views. unbind
 * later clears every field and listener. Each unbinder can be unbound only once, after its bind.
 */
package rt.myschool.ui.wode.Tscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.PieChart;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.recycleview.MyRecyclerView;

public class ScoreAnalyzeActivity$$ViewBinder<T extends ScoreAnalyzeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All view lookups and listener wiring happen in the constructor, so the activity's fields are
    // filled by the time bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the three views that got click listeners, so unbind can detach exactly
   * those listeners and drop its references.
   */
  protected static class InnerUnbinder<T extends ScoreAnalyzeActivity> implements Unbinder {
    private View backView;

    private View itemRootView;

    private View llFullView;

    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Each findRequired call throws if the id is not in the source, with the quoted description
      // naming the field in the error.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field \'ivBack\'", ImageView.class);
      View view;
      // The view is looked up once as a plain View and then cast, so the same instance fills the
      // field and receives the listener; backView keeps it for unbind.
      view = finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onViewClicked\'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field \'back\'");
      backView = view;
      // The anonymous listener captures target, so until unbind the view holds a reference to the
      // activity; clicks pass through the debouncing wrapper before onViewClicked dispatches on
      // the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", AutoToolbar.class);
      target.chart = finder.findRequiredViewAsType(source, R.id.score_piechart, "field \'chart\'", PieChart.class);
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field \'rcv\'", MyRecyclerView.class);
      target.tvHeight = finder.findRequiredViewAsType(source, R.id.tv_height, "field \'tvHeight\'", TextView.class);
      target.tvLow = finder.findRequiredViewAsType(source, R.id.tv_low, "field \'tvLow\'", TextView.class);
      target.tvAve = finder.findRequiredViewAsType(source, R.id.tv_ave, "field \'tvAve\'", TextView.class);
      target.tvBiaozhun = finder.findRequiredViewAsType(source, R.id.tv_biaozhun, "field \'tvBiaozhun\'", TextView.class);
      target.tvPass = finder.findRequiredViewAsType(source, R.id.tv_pass, "field \'tvPass\'", TextView.class);
      target.tvYouliang = finder.findRequiredViewAsType(source, R.id.tv_youliang, "field \'tvYouliang\'", TextView.class);
      target.tvDistribution = finder.findRequiredViewAsType(source, R.id.tv_distribution, "field \'tvDistribution\'", TextView.class);
      target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field \'tvNum\'", TextView.class);
      // Same pattern as back: one lookup serves the itemRoot field, the click listener and the
      // itemRootView reference used by unbind.
      view = finder.findRequiredView(source, R.id.item_root, "field \'itemRoot\' and method \'onViewClicked\'");
      target.itemRoot = (LinearLayout) finder.castView(view, R.id.item_root, "field \'itemRoot\'");
      itemRootView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvFullScore = finder.findRequiredViewAsType(source, R.id.tv_full_score, "field \'tvFullScore\'", TextView.class);
      target.tvFullNum = finder.findRequiredViewAsType(source, R.id.tv_full_num, "field \'tvFullNum\'", TextView.class);
      // Same pattern again for llFull, whose view is kept in llFullView.
      view = finder.findRequiredView(source, R.id.ll_full, "field \'llFull\' and method \'onViewClicked\'");
      target.llFull = (LinearLayout) finder.castView(view, R.id.ll_full, "field \'llFull\'");
      llFullView = view;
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
      // target is nulled at the end of unbind, so a second call fails here instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.chart = null;
      target.rcv = null;
      target.tvHeight = null;
      target.tvLow = null;
      target.tvAve = null;
      target.tvBiaozhun = null;
      target.tvPass = null;
      target.tvYouliang = null;
      target.tvDistribution = null;
      target.tvNum = null;
      target.itemRoot = null;
      target.tvFullScore = null;
      target.tvFullNum = null;
      target.llFull = null;

      // Removing the listeners drops the views' references to the activity held by the anonymous
      // listeners.
      backView.setOnClickListener(null);
      backView = null;
      itemRootView.setOnClickListener(null);
      itemRootView = null;
      llFullView.setOnClickListener(null);
      llFullView = null;

      // Cleared last, which marks this unbinder as spent for the check above.
      this.target = null;
    }
  }
}
