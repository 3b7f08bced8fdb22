/*
 * Connects a WoDeFragment to its inflated layout through ButterKnife. bind creates an
 * InnerUnbinder. Its constructor looks up each view by resource id in the source and stores it in
 * the matching fragment field. For ten of those views it also attaches a debouncing click listener
 * that forwards to the fragment's single onViewClicked handler. The same unbinder later reverses
 * all of this in unbind, which can succeed only once per bind.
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

import rt.myschool.R;
import rt.myschool.widget.CircleImageView;
import rt.myschool.widget.WaveView;

/**
 * Holds no state of its own, and each bind call yields a fresh unbinder, so one binder instance
 * can serve any number of fragments.
 */
public class WoDeFragment$$ViewBinder<T extends WoDeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for clearing these bindings, so the caller has to
    // keep it in order to call unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target plus the clickable views so unbind can detach their listeners; the target
   * reference also acts as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends WoDeFragment> implements Unbinder {
    protected T target;

    /**
     * Each *View field keeps the raw view that got a click listener, apart from the typed fragment
     * field, so the listener can still be removed after the fragment fields are cleared.
     */
    private View ivHeadView;

    private View rlMyFabuView;

    private View rlQuanziDongtaiView;

    private View rlShenheView;

    private View rlBanpaiView;

    private View rlMyJifenView;

    private View rlSettingView;

    private View rlOrderView;

    private View rlMyKaoqinView;

    private View llChildView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is missing from the inflated layout, so every bound id
      // must exist there; the description string only shows up in that error message.
      view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
      // castView casts to the field's declared type, here CircleImageView, so a layout element of
      // another type fails at bind time rather than later.
      target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
      ivHeadView = view;
      // DebouncingOnClickListener drops a second click that arrives before it re-enables itself,
      // so a quick double tap triggers one handler call instead of two. Every clickable view
      // routes to the same onViewClicked, which tells them apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views with no click handler are fetched and cast in one step and are not kept here, since
      // unbind only has to null their fragment fields.
      target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
      target.tvKemu = finder.findRequiredViewAsType(source, R.id.tv_kemu, "field 'tvKemu'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_my_fabu, "field 'rlMyFabu' and method 'onViewClicked'");
      target.rlMyFabu = finder.castView(view, R.id.rl_my_fabu, "field 'rlMyFabu'");
      rlMyFabuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_quanzi_dongtai, "field 'rlQuanziDongtai' and method 'onViewClicked'");
      target.rlQuanziDongtai = finder.castView(view, R.id.rl_quanzi_dongtai, "field 'rlQuanziDongtai'");
      rlQuanziDongtaiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_shenhe, "field 'rlShenhe' and method 'onViewClicked'");
      target.rlShenhe = finder.castView(view, R.id.rl_shenhe, "field 'rlShenhe'");
      rlShenheView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imageView4 = finder.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
      target.textView4 = finder.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_banpai, "field 'rlBanpai' and method 'onViewClicked'");
      target.rlBanpai = finder.castView(view, R.id.rl_banpai, "field 'rlBanpai'");
      rlBanpaiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_my_jifen, "field 'rlMyJifen' and method 'onViewClicked'");
      target.rlMyJifen = finder.castView(view, R.id.rl_my_jifen, "field 'rlMyJifen'");
      rlMyJifenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
      target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
      rlSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // fake_status_bar is declared as a plain View, so no typed lookup is needed.
      target.fake_status_bar = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
      target.waveView = finder.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
      target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
      // The fragment hides rl_order in init, but its binding and listener are still set up; a GONE
      // view simply never receives a click.
      view = finder.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onViewClicked'");
      target.rl_order = finder.castView(view, R.id.rl_order, "field 'rl_order'");
      rlOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_my_kaoqin, "field 'rl_my_kaoqin' and method 'onViewClicked'");
      target.rl_my_kaoqin = finder.castView(view, R.id.rl_my_kaoqin, "field 'rl_my_kaoqin'");
      rlMyKaoqinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvChildname = finder.findRequiredViewAsType(source, R.id.tv_childname, "field 'tvChildname'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_child, "field 'llChild' and method 'onViewClicked'");
      target.llChild = finder.castView(view, R.id.ll_child, "field 'llChild'");
      llChildView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Reading target into a local first lets the null check catch a second unbind call, which
      // throws instead of touching already-nulled view fields.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fragment fields drops its references to the old view tree, so the fragment
      // does not keep a discarded layout reachable.
      target.ivHead = null;
      target.tvUsername = null;
      target.tvKemu = null;
      target.rlMyFabu = null;
      target.rlQuanziDongtai = null;
      target.rlShenhe = null;
      target.imageView4 = null;
      target.textView4 = null;
      target.rlBanpai = null;
      target.rlMyJifen = null;
      target.rlSetting = null;
      target.fake_status_bar = null;
      target.waveView = null;
      target.llBottom = null;
      target.rl_order = null;
      target.rl_my_kaoqin = null;
      target.tvChildname = null;
      target.llChild = null;

      // Removing each listener breaks the link from the view back to the fragment through the
      // target captured by the anonymous listener.
      ivHeadView.setOnClickListener(null);
      ivHeadView = null;
      rlMyFabuView.setOnClickListener(null);
      rlMyFabuView = null;
      rlQuanziDongtaiView.setOnClickListener(null);
      rlQuanziDongtaiView = null;
      rlShenheView.setOnClickListener(null);
      rlShenheView = null;
      rlBanpaiView.setOnClickListener(null);
      rlBanpaiView = null;
      rlMyJifenView.setOnClickListener(null);
      rlMyJifenView = null;
      rlSettingView.setOnClickListener(null);
      rlSettingView = null;
      rlOrderView.setOnClickListener(null);
      rlOrderView = null;
      rlMyKaoqinView.setOnClickListener(null);
      rlMyKaoqinView = null;
      llChildView.setOnClickListener(null);
      llChildView = null;

      // Nulling target last is what makes a repeated unbind hit the IllegalStateException above.
      this.target = null;
    }
  }
}
