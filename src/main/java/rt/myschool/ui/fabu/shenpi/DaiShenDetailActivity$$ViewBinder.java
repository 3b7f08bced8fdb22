/*
 * Binds the views of DaiShenDetailActivity for ButterKnife. The InnerUnbinder constructor looks up
 * each required view in source by resource id and stores it in the matching target field. For the
 * six clickable views it also installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and keeps the view in a private field. unbind nulls every target field,
 * detaches those six listeners and clears target. A second unbind throws, so each bind pairs with
 * exactly one unbind.
 */
package rt.myschool.ui.fabu.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Each bind call returns a fresh InnerUnbinder, and all lookups run eagerly in its constructor, so
 * a layout missing any listed id fails at bind time rather than later when a field is used.
 */
public class DaiShenDetailActivity$$ViewBinder<T extends DaiShenDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DaiShenDetailActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here as its only marker that bindings were already
     * cleared.
     */
    protected T target;

    /**
     * Click-wired views are held here as well as in the target's fields because unbind nulls the
     * target fields first and still needs these references to remove the listeners.
     */
    private View backView;

    private View tongyiView;

    private View jujueView;

    private View ivHeadView;

    private View tvMoreView;

    private View itemcivHeadView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is absent, and the description string names the field
      // and the method for that error message.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      // castView converts the plain View to the field's declared type, RelativeLayout for back.
      target.back = finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // ButterKnife's debouncing listener ignores a second tap that arrives before clicks are
      // re-enabled on the main thread, so a quick double tap runs doClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The AsType lookup both finds the view and checks that it is a TextView, failing on a
      // mismatch instead of leaving a wrongly typed field.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.imgRcv = finder.findRequiredViewAsType(source, R.id.img_rcv, "field 'imgRcv'", RecyclerView.class);
      target.nameRcv = finder.findRequiredViewAsType(source, R.id.name_rcv, "field 'nameRcv'", RecyclerView.class);
      target.chaosong_rcv = finder.findRequiredViewAsType(source, R.id.chaosong_rcv, "field 'chaosong_rcv'", RecyclerView.class);
      // tongyi, jujue, ivHead, tvMore and itemcivHead get the same wiring as back. All six route
      // to the single onViewClicked, which dispatches on the view id.
      view = finder.findRequiredView(source, R.id.tongyi, "field 'tongyi' and method 'onViewClicked'");
      target.tongyi = finder.castView(view, R.id.tongyi, "field 'tongyi'");
      tongyiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.jujue, "field 'jujue' and method 'onViewClicked'");
      target.jujue = finder.castView(view, R.id.jujue, "field 'jujue'");
      jujueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.top_img = finder.findRequiredViewAsType(source, R.id.top_img, "field 'top_img'", ImageView.class);
      view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
      target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
      ivHeadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvShenpitype = finder.findRequiredViewAsType(source, R.id.tv_shenpitype, "field 'tvShenpitype'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.newsType = finder.findRequiredViewAsType(source, R.id.news_type, "field 'newsType'", TextView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
      target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
      tvMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.itemivType = finder.findRequiredViewAsType(source, R.id.itemiv_type, "field 'itemivType'", ImageView.class);
      view = finder.findRequiredView(source, R.id.itemciv_head, "field 'itemcivHead' and method 'onViewClicked'");
      target.itemcivHead = finder.castView(view, R.id.itemciv_head, "field 'itemcivHead'");
      itemcivHeadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.itemtvName = finder.findRequiredViewAsType(source, R.id.itemtv_name, "field 'itemtvName'", TextView.class);
      target.itemtvZhuangtai = finder.findRequiredViewAsType(source, R.id.itemtv_zhuangtai, "field 'itemtvZhuangtai'", TextView.class);
      target.itemtime = finder.findRequiredViewAsType(source, R.id.itemtime, "field 'itemtime'", TextView.class);
      // llBottom and llRemark are bound here and only toggled in visibility by the activity.
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
      target.llRemark = finder.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind, since this.target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the target's view fields lets the activity drop its references to the view tree,
      // and any later use of one of these fields after unbind fails with a NullPointerException.
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.imgRcv = null;
      target.nameRcv = null;
      target.chaosong_rcv = null;
      target.tongyi = null;
      target.jujue = null;
      target.top_img = null;
      target.ivHead = null;
      target.tvName = null;
      target.tvShenpitype = null;
      target.tvTime = null;
      target.newsType = null;
      target.tvContent = null;
      target.tvMore = null;
      target.itemivType = null;
      target.itemcivHead = null;
      target.itemtvName = null;
      target.itemtvZhuangtai = null;
      target.itemtime = null;
      target.llBottom = null;
      target.tvRemark = null;
      target.llRemark = null;

      // Removing each listener breaks the link from the view back to the target through the
      // anonymous DebouncingOnClickListener.
      backView.setOnClickListener(null);
      backView = null;
      tongyiView.setOnClickListener(null);
      tongyiView = null;
      jujueView.setOnClickListener(null);
      jujueView = null;
      ivHeadView.setOnClickListener(null);
      ivHeadView = null;
      tvMoreView.setOnClickListener(null);
      tvMoreView = null;
      itemcivHeadView.setOnClickListener(null);
      itemcivHeadView = null;

      // Cleared last so the guard above trips on any repeat call.
      this.target = null;
    }
  }
}
