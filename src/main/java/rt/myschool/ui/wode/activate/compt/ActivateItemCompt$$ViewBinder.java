/*
 * Binds ActivateItemCompt's four TextView fields to views found by id in a source, and clears them
 * again. bind creates an InnerUnbinder whose constructor does the lookups. unbind nulls each field
 * and then drops its own target, so a second unbind throws.
 */
package rt.myschool.ui.wode.activate.compt;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;

public class ActivateItemCompt$$ViewBinder<T extends ActivateItemCompt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivateItemCompt> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so ButterKnife throws if the id is missing from the inflated
      // layout or the view is not a TextView.
      target.user = finder.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
      target.tvFamily = finder.findRequiredViewAsType(source, R.id.tvFamily, "field 'tvFamily'", TextView.class);
      target.notice = finder.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
      target.activated = finder.findRequiredViewAsType(source, R.id.activated, "field 'activated'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, which makes repeated unbinding fail fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.user = null;
      target.tvFamily = null;
      target.notice = null;
      target.activated = null;

      this.target = null;
    }
  }
}
