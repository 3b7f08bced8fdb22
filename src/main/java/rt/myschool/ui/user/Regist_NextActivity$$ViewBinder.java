/*
 * Binds the views of Regist_NextActivity's layout into that activity's fields, wires four of them
 * to its onViewClicked handler, and later undoes all of it. bind hands the work to InnerUnbinder,
 * whose constructor looks up each view from the given source through the Finder and assigns it to
 * the target. It keeps each view that gets a listener in its own field. unbind nulls the activity
 * fields, detaches the four listeners and drops the target, so it may run at most once after bind.
 */
package rt.myschool.ui.user;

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

/**
 * Holds no state: each bind call creates a fresh InnerUnbinder, so one binder can serve many
 * activity instances.
 */
public class Regist_NextActivity$$ViewBinder<T extends Regist_NextActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the views that carry listeners between bind and unbind; a null target
     * marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends Regist_NextActivity> implements Unbinder {
        protected T target;
        // Views that carry a click listener, kept so it can be removed on unbind
        private View view2131755596;
        private View view2131755317;
        private View view2131756019;
        private View view2131756021;

        /**
         * Every lookup here is a required one, so the source layout must contain each listed id;
         * the description strings label the field in the error the Finder raises when one is
         * absent.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            // The back view is both a field and a click source, so it is fetched as a plain View,
            // cast for the field, and kept for listener removal.
            View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            this.view2131755596 = view;
            // The listener forwards the tapped view to onViewClicked, which chooses the action by
            // the view's id; btn_ok and the two eye toggles repeat this pattern.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.msAcount = finder.findRequiredViewAsType(source, R.id.ms_acount, "field 'msAcount'", TextView.class);
            target.etNewpass = finder.findRequiredViewAsType(source, R.id.et_newpass, "field 'etNewpass'", EditText.class);
            target.textView7 = finder.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
            target.againPass = finder.findRequiredViewAsType(source, R.id.again_pass, "field 'againPass'", EditText.class);
            view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
            target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
            this.view2131755317 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_newpass_see, "field 'rlNewpassSee' and method 'onViewClicked'");
            target.rlNewpassSee = (RelativeLayout) finder.castView(view, R.id.rl_newpass_see, "field 'rlNewpassSee'");
            this.view2131756019 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_againpass_see, "field 'rlAgainpassSee' and method 'onViewClicked'");
            target.rlAgainpassSee = (RelativeLayout) finder.castView(view, R.id.rl_againpass_see, "field 'rlAgainpassSee'");
            this.view2131756021 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
            // These icon views get no listener; the eye toggles in the activity change their
            // images.
            target.ivNewpass = finder.findRequiredViewAsType(source, R.id.iv_newpass, "field 'ivNewpass'", ImageView.class);
            target.ivAgainpass = finder.findRequiredViewAsType(source, R.id.iv_againpass, "field 'ivAgainpass'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of touching views that
            // were already released.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.ivBack = null;
            target.back = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.msAcount = null;
            target.etNewpass = null;
            target.textView7 = null;
            target.againPass = null;
            target.btnOk = null;
            target.rlNewpassSee = null;
            target.rlAgainpassSee = null;
            target.ivNewpass = null;
            target.ivAgainpass = null;
            // Clearing the listeners releases the anonymous listeners, and each of them holds a
            // reference to the target activity.
            this.view2131755596.setOnClickListener(null);
            this.view2131755596 = null;
            this.view2131755317.setOnClickListener(null);
            this.view2131755317 = null;
            this.view2131756019.setOnClickListener(null);
            this.view2131756019 = null;
            this.view2131756021.setOnClickListener(null);
            this.view2131756021 = null;
            // This is cleared after every use of target above, and it is what makes a repeat call
            // fail the check at the top.
            this.target = null;
        }
    }

}
