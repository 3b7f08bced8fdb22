/*
 * Binds the news detail activity's view fields to the views found by id in a given source, and
 * clears them again on unbind. bind creates an InnerUnbinder, and its constructor does every
 * lookup and keeps the target. unbind nulls the same nineteen fields and then drops the target, so
 * a second unbind fails.
 */
package rt.myschool.ui.xiaoyuan;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.like.LikeButton;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class NewsInfoActivity$$ViewBinder<T extends NewsInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the constructor, so the returned Unbinder is the only handle for
    // clearing the fields later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsInfoActivity> implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind treats null here as a sign that it was
     * already called.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed: the finder returns the view with this id as the given
      // class, and the quoted field name labels the failure if that view is missing or of another
      // type.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
      target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
      target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
      target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
      target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
      target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
      target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.detailWeb = finder.findRequiredViewAsType(source, R.id.detail_web, "field 'detailWeb'", WebView.class);
      target.etnews = finder.findRequiredViewAsType(source, R.id.etnews, "field 'etnews'", EditText.class);
      // The like control is bound as the library's LikeButton type, so the layout's iv_zan view
      // must be that class.
      target.ivZan = finder.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", LikeButton.class);
      target.tvZannum = finder.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
      target.tvCommentnum = finder.findRequiredViewAsType(source, R.id.tv_commentnum, "field 'tvCommentnum'", TextView.class);
      target.toComment = finder.findRequiredViewAsType(source, R.id.to_comment, "field 'toComment'", LinearLayout.class);
      target.rl_bottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
      target.progress_bar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeated unbind finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the activity's references to its views, so any field read after
      // this sees null.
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
      target.detailWeb = null;
      target.etnews = null;
      target.ivZan = null;
      target.tvZannum = null;
      target.tvCommentnum = null;
      target.toComment = null;
      target.rl_bottom = null;
      target.progress_bar = null;

      // Clearing the target last marks the bindings as released for the check above.
      this.target = null;
    }
  }
}
