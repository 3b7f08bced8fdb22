/*
 * Puts the activity's layout views into its fields and sends clicks on six of them to the
 * activity's single onViewClicked handler, then undoes this on unbind. bind creates an
 * InnerUnbinder, and its constructor does all the lookups, so bind must run after the layout is
 * set; the activity calls setContentView just before ButterKnife.bind. unbind clears every field,
 * detaches the six listeners and drops the target, so calling it a second time throws.
 */
package rt.myschool.ui.fabu.news;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;
import rt.myschool.widget.richeditor.RichTextEditor;
import rt.myschool.widget.scrollview.ReboundScrollView;

public class SendNewsThrActivity$$ViewBinder<T extends SendNewsThrActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The returned unbinder holds the only references needed to release the bindings later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * The constructor looks up each view by id and writes it into the target's field. Clickable
     * views are also kept here so their listeners can be removed.
     */
    protected static class InnerUnbinder<T extends SendNewsThrActivity> implements Unbinder {
        /**
         * This also serves as the bound flag: unbind sets it to null, and the null check in unbind
         * rejects a repeated call.
         */
        protected T target;

        /**
         * These six fields hold only the clickable views (back, clean, picture row, link row, next
         * button, image row), so unbind can reach them to detach listeners. Views that only fill a
         * field need no such reference.
         */
        private View view2131821456;
        private View view2131822084;
        private View view2131822008;
        private View view2131822010;
        private View view2131821321;
        private View view2131821302;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // A required lookup fails when the id is missing from the layout or the view has
            // another type. The quoted field name is only used in that failure message.
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
            // A view that is both a field and a click target is fetched untyped once. The same
            // instance is then cast into the field, kept for unbind and given the listener.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            this.view2131821456 = view;
            // ButterKnife's debouncing listener ignores further clicks until the current one has
            // been handled, so a fast double tap runs onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every click target calls the same method, which tells the views apart by
                    // their id.
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
            target.clean = (RelativeLayout) finder.castView(view, R.id.clean, "field 'clean'");
            this.view2131822084 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
            target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
            target.tv_step = finder.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
            target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
            target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
            target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
            target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.checkBoxPic = finder.findRequiredViewAsType(source, R.id.checkBox_pic, "field 'checkBoxPic'", CheckBox.class);
            view = finder.findRequiredView(source, R.id.ll_pic_content, "field 'llPicContent' and method 'onViewClicked'");
            target.llPicContent = (LinearLayout) finder.castView(view, R.id.ll_pic_content, "field 'llPicContent'");
            this.view2131822008 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.checkBoxLinj = finder.findRequiredViewAsType(source, R.id.checkBox_linj, "field 'checkBoxLinj'", CheckBox.class);
            view = finder.findRequiredView(source, R.id.ll_link, "field 'llLink' and method 'onViewClicked'");
            target.llLink = (LinearLayout) finder.castView(view, R.id.ll_link, "field 'llLink'");
            this.view2131822010 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
            target.llLinkView = finder.findRequiredViewAsType(source, R.id.ll_link_view, "field 'llLinkView'", LinearLayout.class);
            target.editor = finder.findRequiredViewAsType(source, R.id.richEditor, "field 'editor'", RichTextEditor.class);
            target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ReboundScrollView.class);
            view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
            target.nextStep = (Button) finder.castView(view, R.id.next_step, "field 'nextStep'");
            this.view2131821321 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.rlBottomBtn = finder.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'", RelativeLayout.class);
            target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
            view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
            target.rlImg = (RelativeLayout) finder.castView(view, R.id.rl_img, "field 'rlImg'");
            this.view2131821302 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.ivKeyboardCloss = finder.findRequiredViewAsType(source, R.id.iv_keyboard_closs, "field 'ivKeyboardCloss'", ImageView.class);
            // The cast type must match the layout's element, LinearLayout here, or the lookup
            // fails at bind time.
            target.rlKeyboard = finder.findRequiredViewAsType(source, R.id.rl_keyboard, "field 'rlKeyboard'", LinearLayout.class);
            target.ll_pic_content_view = finder.findRequiredViewAsType(source, R.id.ll_pic_content_view, "field 'll_pic_content_view'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Without this guard a second unbind would fail on the stored views, which are already
            // null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing the fields lets the view tree be collected even though the activity object
            // is still referenced.
            target.ivBack = null;
            target.tvBack = null;
            target.back = null;
            target.clean = null;
            target.tvTitle = null;
            target.ivMore = null;
            target.tvMore = null;
            target.tv_step = null;
            target.more = null;
            target.ivMore2 = null;
            target.tvMore2 = null;
            target.more2 = null;
            target.toolbar = null;
            target.checkBoxPic = null;
            target.llPicContent = null;
            target.checkBoxLinj = null;
            target.llLink = null;
            target.etTitle = null;
            target.llLinkView = null;
            target.editor = null;
            target.scrollView = null;
            target.nextStep = null;
            target.rlBottomBtn = null;
            target.ivImg = null;
            target.rlImg = null;
            target.ivKeyboardCloss = null;
            target.rlKeyboard = null;
            target.ll_pic_content_view = null;

            // The anonymous listeners capture the target, so they must be detached before the
            // views and the target are dropped.
            this.view2131821456.setOnClickListener(null);
            this.view2131821456 = null;
            this.view2131822084.setOnClickListener(null);
            this.view2131822084 = null;
            this.view2131822008.setOnClickListener(null);
            this.view2131822008 = null;
            this.view2131822010.setOnClickListener(null);
            this.view2131822010 = null;
            this.view2131821321.setOnClickListener(null);
            this.view2131821321 = null;
            this.view2131821302.setOnClickListener(null);
            this.view2131821302 = null;
            // The target is cleared last because the steps above read it, and a later unbind then
            // hits the guard.
            this.target = null;
        }
    }
}
