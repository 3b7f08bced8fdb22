/*
 * Binds the views of Write_CodeActivity by id into its fields and routes clicks on the back,
 * finish and no-code views to onViewClicked, and unbind undoes both. bind returns an InnerUnbinder
 * whose constructor does every lookup at once, so the caller must keep that object to call unbind
 * later. Each lookup is required and throws if the layout lacks the id, so the fields here, the
 * activity's fields and the layout must stay in step.
 */
package rt.myschool.ui.wode;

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
import rt.myschool.widget.autolayout.AutoToolbar;

public class Write_CodeActivity$$ViewBinder<T extends rt.myschool.ui.wode.Write_CodeActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target and the three clickable views so unbind can detach listeners from the same
     * view instances it attached them to.
     */
    protected static class InnerUnbinder<T extends rt.myschool.ui.wode.Write_CodeActivity> implements Unbinder {
        protected T target;

        private View view2131755596;

        private View view2131756119;

        private View view2131756117;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            // The back view is looked up once and serves both the field cast and the click
            // listener; the description string names the field and method in the error thrown if
            // the view is absent.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            view2131755596 = view;
            // A DebouncingOnClickListener ignores a second click that comes close behind the
            // first, so a double tap does not run onViewClicked twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.tvPhoneNew = finder.findRequiredViewAsType(source, R.id.tv_phone_new, "field 'tvPhoneNew'", TextView.class);
            target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
            target.tvNogetcode = finder.findRequiredViewAsType(source, R.id.tv_nogetcode, "field 'tvNogetcode'", TextView.class);
            view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
            target.btnFinish = (Button) finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
            view2131756119 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // rl_nogetcode gets only a listener and no field, because the activity declares no
            // field for it.
            view = finder.findRequiredView(source, R.id.rl_nogetcode, "method 'onViewClicked'");
            view2131756117 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind, or any call after the target was cleared, throws instead of doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivBack = null;
            target.back = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.tvPhoneNew = null;
            target.etCode = null;
            target.tvNogetcode = null;
            target.btnFinish = null;

            // Listeners are removed through the stored views because the target's fields were just
            // set to null, and rl_nogetcode never had a field.
            view2131755596.setOnClickListener(null);
            view2131755596 = null;
            view2131756119.setOnClickListener(null);
            view2131756119 = null;
            view2131756117.setOnClickListener(null);
            view2131756117 = null;

            // Clearing target last is what makes the check above reject a later unbind.
            this.target = null;
        }
    }
}
