/*
 * Looks up the views of an AddFriendActivity by id and wires taps on the back, relation-picker and
 * confirm views to the activity's single onViewClicked, which tells them apart by view id. The
 * returned unbinder nulls every bound field and detaches the three click listeners. It must be
 * called at most once, because a second call throws. Every lookup is required, so the layout must
 * contain all listed ids before binding.
 */
package rt.myschool.ui.banjiquan;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AddFriendActivity> implements Unbinder {
        protected T target;

        /**
         * These three references outlive the nulled target fields, so unbind can still remove
         * their click listeners.
         */
        private View backView;
        private View selectGuanxiView;
        private View sureView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The text only appears in the error raised when the id is absent from the layout.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            backView = view;
            // Each clickable view gets its own debouncing listener, so rapid repeat taps on one
            // view are dropped, but all of them forward to the same method.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.tvStudentname = finder.findRequiredViewAsType(source, R.id.tv_studentname, "field 'tvStudentname'", TextView.class);
            target.etParentname = finder.findRequiredViewAsType(source, R.id.et_parentname, "field 'etParentname'", EditText.class);
            target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
            target.tvGuanxi = finder.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tvGuanxi'", TextView.class);
            view = finder.findRequiredView(source, R.id.select_guanxi, "field 'selectGuanxi' and method 'onViewClicked'");
            target.selectGuanxi = (LinearLayout) finder.castView(view, R.id.select_guanxi, "field 'selectGuanxi'");
            selectGuanxiView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
            target.sure = (Button) finder.castView(view, R.id.sure, "field 'sure'");
            sureView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // The two check boxes are bound without listeners. The activity's init adds the
            // listeners that keep them mutually exclusive.
            target.checkBoxMan = finder.findRequiredViewAsType(source, R.id.checkBoxMan, "field 'checkBoxMan'", CheckBox.class);
            target.checkBoxwoMan = finder.findRequiredViewAsType(source, R.id.checkBoxwoMan, "field 'checkBoxwoMan'", CheckBox.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.back = null;
            target.tvTitle = null;
            target.toolbar = null;
            target.tvStudentname = null;
            target.etParentname = null;
            target.etPhone = null;
            target.tvGuanxi = null;
            target.selectGuanxi = null;
            target.sure = null;
            target.checkBoxMan = null;
            target.checkBoxwoMan = null;

            // Listener removal uses the saved views because the matching target fields were nulled
            // above.
            backView.setOnClickListener(null);
            backView = null;
            selectGuanxiView.setOnClickListener(null);
            selectGuanxiView = null;
            sureView.setOnClickListener(null);
            sureView = null;

            this.target = null;
        }
    }
}
