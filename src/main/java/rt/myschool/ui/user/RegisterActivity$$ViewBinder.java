/*
 * Connects RegisterActivity's view fields and its click handler to the views of its layout, and
 * later undoes that link. bind hands the finder, target and source to InnerUnbinder. Its
 * constructor looks up each required view by id and casts it into the matching target field. For
 * eight clickable views it also installs a listener that forwards to target.onViewClicked and
 * keeps the view in its own field. unbind is meant to run exactly once after the constructor: it
 * detaches those listeners and nulls both the target's view fields and its own references.
 */
package rt.myschool.ui.user;

import android.view.View;
import android.widget.CheckBox;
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
 * The type bound to RegisterActivity lets the binder write the activity's package-private view
 * fields directly and call its onViewClicked.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every lookup happens inside the constructor, so an Unbinder is returned only once each
        // required view has been found and cast.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target plus one reference per clickable view. unbind detaches listeners through
     * these references because it nulls the target's own fields first.
     */
    protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
        /**
         * unbind sets this to null, and a null value marks the bindings as already cleared.
         */
        protected T target;

        private View backView;

        private View tvTeacherView;

        private View tvParentView;

        private View btnGetcodeView;

        private View btnRegisterView;

        private View picCodeView;

        private View tvRegistProtocolView;

        private View tvUseProtocolView;

        /**
         * source is the object the finder searches. Each lookup passes a description string that
         * goes into the error the finder raises when the id is missing or the view has the wrong
         * type.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each clickable view: it is found, cast into the target field, saved in
            // the matching local field, then given a listener.
            View view;
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            backView = view;
            // The debouncing listener filters rapid repeat clicks, then passes the clicked view on
            // so onViewClicked can switch on its id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Views that need no click handling are found and cast in a single call.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onViewClicked'");
            target.tvTeacher = (TextView) finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
            tvTeacherView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.ivTeacher = finder.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
            view = finder.findRequiredView(source, R.id.tv_parent, "field 'tvParent' and method 'onViewClicked'");
            target.tvParent = (TextView) finder.castView(view, R.id.tv_parent, "field 'tvParent'");
            tvParentView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.ivParent = finder.findRequiredViewAsType(source, R.id.iv_parent, "field 'ivParent'", ImageView.class);
            target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
            target.etVerify = finder.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
            view = finder.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
            target.btnGetcode = (TextView) finder.castView(view, R.id.btn_getcode, "field 'btnGetcode'");
            btnGetcodeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.etPass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
            view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
            target.btnRegister = (TextView) finder.castView(view, R.id.btn_register, "field 'btnRegister'");
            btnRegisterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.etPicverify = finder.findRequiredViewAsType(source, R.id.et_picverify, "field 'etPicverify'", EditText.class);
            view = finder.findRequiredView(source, R.id.pic_code, "field 'picCode' and method 'onViewClicked'");
            target.picCode = (ImageView) finder.castView(view, R.id.pic_code, "field 'picCode'");
            picCodeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The checkbox gets no listener here; Next reads its checked state directly.
            target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
            view = finder.findRequiredView(source, R.id.tv_regist_protocol, "field 'tvRegistProtocol' and method 'onViewClicked'");
            target.tvRegistProtocol = (TextView) finder.castView(view, R.id.tv_regist_protocol, "field 'tvRegistProtocol'");
            tvRegistProtocolView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_use_protocol, "field 'tvUseProtocol' and method 'onViewClicked'");
            target.tvUseProtocol = (TextView) finder.castView(view, R.id.tv_use_protocol, "field 'tvUseProtocol'");
            tvUseProtocolView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        /**
         * Target fields are cleared before the listeners are removed. That order is harmless
         * because the clickable views are also held in this object's own fields.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds target null and throws, so it never touches the already-nulled
            // view references.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.back = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.tvTeacher = null;
            target.ivTeacher = null;
            target.tvParent = null;
            target.ivParent = null;
            target.etPhone = null;
            target.etVerify = null;
            target.btnGetcode = null;
            target.etPass = null;
            target.btnRegister = null;
            target.etPicverify = null;
            target.picCode = null;
            target.checkBox = null;
            target.tvRegistProtocol = null;
            target.tvUseProtocol = null;

            // Removing each listener drops the anonymous listener's hold on target, which would
            // otherwise stay reachable through the view.
            backView.setOnClickListener(null);
            backView = null;
            tvTeacherView.setOnClickListener(null);
            tvTeacherView = null;
            tvParentView.setOnClickListener(null);
            tvParentView = null;
            btnGetcodeView.setOnClickListener(null);
            btnGetcodeView = null;
            btnRegisterView.setOnClickListener(null);
            btnRegisterView = null;
            picCodeView.setOnClickListener(null);
            picCodeView = null;
            tvRegistProtocolView.setOnClickListener(null);
            tvRegistProtocolView = null;
            tvUseProtocolView.setOnClickListener(null);
            tvUseProtocolView = null;

            // Nulled last; after this point, any further unbind call throws.
            this.target = null;
        }
    }
}
