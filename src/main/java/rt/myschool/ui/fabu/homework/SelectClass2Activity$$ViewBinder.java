/*
 * Connects the views of SelectClass2Activity's layout to its fields and wires its click handling.
 * bind hands off to InnerUnbinder, whose constructor looks up each view by id through the Finder
 * and stores it in the matching target field. It also puts a debouncing click listener on the
 * back, more and ll_select views, and each listener forwards to target.onViewClicked. unbind
 * reverses all of this and may be called only once per binding.
 */
package rt.myschool.ui.fabu.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/**
 * Generic over T so one binder serves SelectClass2Activity and any subclass; it keeps no state of
 * its own and creates a fresh InnerUnbinder on every bind call.
 */
public class SelectClass2Activity$$ViewBinder<T extends SelectClass2Activity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	/**
	 * Keeps the target and the three clickable views so unbind can clear the fields and detach the
	 * listeners this constructor installed.
	 */
	protected static class InnerUnbinder<T extends rt.myschool.ui.fabu.homework.SelectClass2Activity> implements Unbinder {
		protected T target;

		private View view1;

		private View view2;

		private View view3;

		protected InnerUnbinder(final T target, Finder finder, Object source) {
			this.target = target;

			// findRequiredViewAsType throws when the id is missing or the view has another type;
			// the quoted text names the field in that error.
			target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
			target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
			// A view that both fills a field and gets a click handler is looked up once as a plain
			// View and kept in view1, so unbind can remove the listener; it is then cast for the
			// field.
			view1 = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
			target.back = (RelativeLayout) finder.castView(view1, R.id.back, "field 'back'");
			// The debouncing listener drops a click that arrives right after another, so a quick
			// double tap reaches onViewClicked once.
			view1.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
			target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
			target.tvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
			view2 = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
			target.more = (RelativeLayout) finder.castView(view2, R.id.more, "field 'more'");
			view2.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			target.ivMore2 = finder.findRequiredViewAsType(source, R.id.iv_more2, "field 'ivMore2'", ImageView.class);
			target.tvMore2 = finder.findRequiredViewAsType(source, R.id.tv_more2, "field 'tvMore2'", TextView.class);
			target.more2 = finder.findRequiredViewAsType(source, R.id.more2, "field 'more2'", RelativeLayout.class);
			target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
			target.etSearch = finder.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
			target.allcheckBox = finder.findRequiredViewAsType(source, R.id.allcheckBox, "field 'allcheckBox'", CheckBox.class);
			target.tvSelectall = finder.findRequiredViewAsType(source, R.id.tv_selectall, "field 'tvSelectall'", TextView.class);
			view3 = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
			target.llSelect = (LinearLayout) finder.castView(view3, R.id.ll_select, "field 'llSelect'");
			view3.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
			target.rcvList = finder.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
			target.noResult = finder.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			// A second unbind finds target already null and throws, because the fields and views
			// below were cleared the first time.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
			target.etSearch = null;
			target.allcheckBox = null;
			target.tvSelectall = null;
			target.llSelect = null;
			target.rcvList = null;
			target.noResult = null;

			// Removing the listeners stops the views from holding the anonymous classes, which
			// reference the activity.
			view1.setOnClickListener(null);
			view1 = null;
			view2.setOnClickListener(null);
			view2 = null;
			view3.setOnClickListener(null);
			view3 = null;

			this.target = null;
		}
	}
}
