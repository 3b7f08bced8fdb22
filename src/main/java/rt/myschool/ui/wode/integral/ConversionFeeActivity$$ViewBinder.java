/*
 * Connects a ConversionFeeActivity to its layout. bind creates an InnerUnbinder, and that
 * constructor looks up each of the twelve required views through the Finder and stores it in the
 * activity's fields. It also gives four clickable views a debouncing listener that forwards to the
 * activity's onViewClicked. Those four views are kept in private fields so that unbind can detach
 * their listeners later. unbind may run only once: it clears the activity's view fields, removes
 * the listeners and drops the target.
 */
package rt.myschool.ui.wode.integral;

import android.view.View;
import android.widget.Button;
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

public class ConversionFeeActivity$$ViewBinder<T extends ConversionFeeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups and listener setup happen in the InnerUnbinder constructor, so a missing or
    // wrongly typed view fails at bind time.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConversionFeeActivity> implements Unbinder {
    /**
     * Set to null by unbind, and a null target marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Holds the back view so unbind can remove its click listener. The three fields below do the
     * same for the amount row, the rule text and the conversion button.
     */
    private View view2131821456;

    private View view2131821862;

    private View view2131821865;

    private View view2131821866;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      View view;
      // The description string names both the field and the click method and is used in the
      // failure message if the view is missing.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      view2131821456 = view;
      // The debouncing listener suppresses rapid repeated clicks, so a double tap does not reach
      // onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.tvNowJifen = finder.findRequiredViewAsType(source, R.id.tv_now_jifen, "field 'tvNowJifen'", TextView.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      view = finder.findRequiredView(source, R.id.ll_fee_num, "field 'llFeeNum' and method 'onViewClicked'");
      target.llFeeNum = (LinearLayout) finder.castView(view, R.id.ll_fee_num, "field 'llFeeNum'");
      view2131821862 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvConsume = finder.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
      target.tvRule = (TextView) finder.castView(view, R.id.tv_rule, "field 'tvRule'");
      view2131821865 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_conversion, "field 'btnConversion' and method 'onViewClicked'");
      target.btnConversion = (Button) finder.castView(view, R.id.btn_conversion, "field 'btnConversion'");
      view2131821866 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      target.llConversionMessage = finder.findRequiredViewAsType(source, R.id.ll_conversion_message, "field 'llConversionMessage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of dereferencing the view fields that were already
      // nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.tvNowJifen = null;
      target.etPhone = null;
      target.llFeeNum = null;
      target.tvConsume = null;
      target.tvRule = null;
      target.btnConversion = null;
      target.tvNum = null;
      target.llConversionMessage = null;

      // The anonymous listeners capture target, so they are detached before the references are
      // dropped.
      view2131821456.setOnClickListener(null);
      view2131821456 = null;
      view2131821862.setOnClickListener(null);
      view2131821862 = null;
      view2131821865.setOnClickListener(null);
      view2131821865 = null;
      view2131821866.setOnClickListener(null);
      view2131821866 = null;

      // Clearing target last makes any later unbind hit the check above.
      this.target = null;
    }
  }
}
