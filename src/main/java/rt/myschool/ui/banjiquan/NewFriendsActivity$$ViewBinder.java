/*
 * Binds NewFriendsActivity's back, title, toolbar, search box, phone-contact row and list views to
 * its fields, and sends clicks on back and the phone-contact row to its onClick. bind builds an
 * InnerUnbinder that does every lookup in its constructor and keeps the two clickable views, so
 * unbind can remove their listeners. unbind clears each bound field and may be called only once.
 */
package rt.myschool.ui.banjiquan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class NewFriendsActivity$$ViewBinder<T extends NewFriendsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewFriendsActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View rlPhoneContactView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing back or rl_phone_contact view makes findRequiredView throw during binding; the
      // string describes the field and method for that error.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      target.etSearchAddressbook = finder.findRequiredViewAsType(source, R.id.etSearchAddressbook, "field 'etSearchAddressbook'", EditText.class);
      view = finder.findRequiredView(source, R.id.rl_phone_contact, "field 'rlPhoneContact' and method 'onClick'");
      target.rlPhoneContact = (RelativeLayout) finder.castView(view, R.id.rl_phone_contact, "field 'rlPhoneContact'");
      // Stored only so unbind can detach its listener.
      rlPhoneContactView = view;
      // Clicks that come in quick succession are debounced before they reach onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rcvList = finder.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise dereference the views nulled below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.etSearchAddressbook = null;
      target.rlPhoneContact = null;
      target.rcvList = null;

      backView.setOnClickListener(null);
      backView = null;
      // Detaching the listener drops the reference from the view back to target.
      rlPhoneContactView.setOnClickListener(null);
      rlPhoneContactView = null;

      this.target = null;
    }
  }
}
