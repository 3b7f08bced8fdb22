/*
 * Finds each view of a LinkYuLanActivity in the given source through the Finder, stores it in the
 * activity's fields, and routes clicks on the back layout and the finish button to the activity's
 * onViewClicked. bind returns an InnerUnbinder that keeps the target and the two clickable views.
 * Its unbind can run once: it nulls every bound field, removes both listeners and then rejects any
 * later call.
 */
package rt.myschool.ui.fabu.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class LinkYuLanActivity$$ViewBinder<T extends LinkYuLanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LinkYuLanActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back layout so unbind can remove its click listener.
     */
    private View view2131821456;

    /**
     * Keeps the finish button for the same reason.
     */
    private View view2131821300;

    /**
     * Each required lookup makes the Finder fail when the id is absent from source, and the quoted
     * description names the field and method in that error.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // The view is fetched untyped and then cast, so that one reference can fill the field and
      // also receive the listener.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // The debouncing listener drops a click that arrives before the previous one has been
      // handled, so a double tap calls onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.detailWeb = finder.findRequiredViewAsType(source, R.id.web, "field 'detailWeb'", WebView.class);
      view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
      target.btnFinish = (Button) finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
      view2131821300 = view;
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
      // A second unbind throws here, because the first one nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.line = null;
      target.progressBar = null;
      target.detailWeb = null;
      target.btnFinish = null;

      // Clearing the listeners removes the views' references to the anonymous listeners, and those
      // listeners hold the target.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821300.setOnClickListener(null);
      view2131821300 = null;

      // Nulling target last is what marks this unbinder as already used.
      this.target = null;
    }
  }
}
