/*
 * Binds the views of ClassDetailActivity's layout to its fields and sends clicks on back,
 * btnDelete and btnSend to the activity's single onViewClicked method. bind creates an
 * InnerUnbinder, and that constructor does every lookup at once. unbind must then be called
 * exactly once to null the fields and detach the three click listeners. A second call throws,
 * because the saved target has already been cleared.
 */
package rt.myschool.ui.fabu.banpai.classactivity;

import android.view.View;
import android.widget.Button;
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
import rt.myschool.widget.richeditor.RichEditor;

/**
 * Binder for ClassDetailActivity; the bound type T also accepts subclasses, which inherit the same
 * fields.
 */
public class ClassDetailActivity$$ViewBinder<T extends ClassDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target and the three clickable views, so unbind can still reach those views after
     * it has nulled the target's fields.
     */
    protected static class InnerUnbinder<T extends ClassDetailActivity> implements Unbinder {
        protected T target;
        /**
         * One saved reference per view with a click handler: back, btnDelete and btnSend, in that
         * order. Each is set once in the constructor and cleared in unbind.
         */
        private View view2131821456;
        private View view2131821843;
        private View view2131821162;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredViewAsType looks the id up in source and casts it to the given class; if
            // the id is missing it throws, and the quoted text names the field in that error.
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
            target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
            // When a view both fills a field and gets a handler, lookup and cast are done
            // separately so the same View object can be kept for unbind.
            view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
            target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
            view2131821456 = view;
            // The debouncing listener drops further clicks until the current one has been posted
            // back, so a quick double tap calls onViewClicked only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.clean = finder.findRequiredViewAsType(source, R.id.clean, "field 'clean'", RelativeLayout.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
            target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
            target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", RelativeLayout.class);
            target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
            target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
            target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
            target.tvPhotoTitle = finder.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
            target.classTitle = finder.findRequiredViewAsType(source, R.id.class_title, "field 'classTitle'", TextView.class);
            target.tvNullMessage = finder.findRequiredViewAsType(source, R.id.tv_null_message, "field 'tvNullMessage'", TextView.class);
            target.llNullContent = finder.findRequiredViewAsType(source, R.id.ll_null_content, "field 'llNullContent'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
            target.btnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
            view2131821843 = view;
            // Same pattern as back: all three listeners call the same onViewClicked, which tells
            // them apart by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
            target.btnSend = (Button) finder.castView(view, R.id.btn_send, "field 'btnSend'");
            view2131821162 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
            // The last lookup; any missing id above stops binding before this line.
            target.richEditor = finder.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditor.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, since the first sets this.target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fields lets the activity drop its references to the destroyed view tree.
            target.ivBack = null;
            target.tvBack = null;
            target.back = null;
            target.clean = null;
            target.tvTitle = null;
            target.ivMore = null;
            target.tvMore = null;
            target.more = null;
            target.ivMore2 = null;
            target.tvMore2 = null;
            target.more2 = null;
            target.toolbar = null;
            target.tvPhotoTitle = null;
            target.classTitle = null;
            target.tvNullMessage = null;
            target.llNullContent = null;
            target.btnDelete = null;
            target.btnSend = null;
            target.llBottom = null;
            target.richEditor = null;

            // The listeners are removed through the saved references because the target's fields
            // are already null here; each anonymous listener also holds the target.
            view2131821456.setOnClickListener(null);
            view2131821456 = null;
            view2131821843.setOnClickListener(null);
            view2131821843 = null;
            view2131821162.setOnClickListener(null);
            view2131821162 = null;

            // Clearing target last makes any later unbind hit the guard above.
            this.target = null;
        }
    }
}
