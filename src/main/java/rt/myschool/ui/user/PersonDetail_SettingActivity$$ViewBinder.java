/*
 * Connects the views of PersonDetail_SettingActivity's layout to its fields, sends taps on five of
 * them to the activity's onClick, and undoes all of this on unbind. bind returns an InnerUnbinder
 * whose constructor does every lookup against source through the Finder, and any listed id missing
 * from the layout makes the lookup throw. The four switches are only looked up and cast, with no
 * listener attached. Each clickable view is also kept in a private field so its listener can be
 * removed after the target's fields are cleared.
 */
package rt.myschool.ui.user;

import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;
import rt.myschool.widget.autolayout.AutoToolbar;

public class PersonDetail_SettingActivity$$ViewBinder<T extends PersonDetail_SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The constructor does all the binding, and the returned Unbinder is the only way to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonDetail_SettingActivity> implements Unbinder {
    /**
     * Set to null by unbind and checked at its start, so unbind works only once.
     */
    protected T target;

    /**
     * Like the other four private View fields, this keeps the clickable view so unbind can still
     * reach it after target.back is nulled.
     */
    private View backView;

    private View rlBeizhuView;

    private View rlTuijianView;

    private View tousuView;

    private View cardviewDeleteView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup: a missing id throws, with a message naming both the field and the
      // method that needed it.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
      target.back = (RelativeLayout) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // The debouncing listener drops a repeat click that arrives before the previous one was
      // handled. All five clickable views forward to the same onClick, which tells them apart by
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
      view = finder.findRequiredView(source, R.id.rl_beizhu, "field 'rlBeizhu' and method 'onClick'");
      target.rlBeizhu = (RelativeLayout) finder.castView(view, R.id.rl_beizhu, "field 'rlBeizhu'");
      rlBeizhuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_tuijian, "field 'rlTuijian' and method 'onClick'");
      target.rlTuijian = (RelativeLayout) finder.castView(view, R.id.rl_tuijian, "field 'rlTuijian'");
      rlTuijianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Each switch is looked up and checked to be a SwitchCompat, and the lookup fails if the
      // view has another type.
      target.switchFriendXingbiao = finder.findRequiredViewAsType(source, R.id.switch_friend_xingbiao, "field 'switchFriendXingbiao'", SwitchCompat.class);
      target.switchHeNolookMy = finder.findRequiredViewAsType(source, R.id.switch_he_nolook_my, "field 'switchHeNolookMy'", SwitchCompat.class);
      target.switchMeNolookHer = finder.findRequiredViewAsType(source, R.id.switch_me_nolook_her, "field 'switchMeNolookHer'", SwitchCompat.class);
      target.switchAddBlackbook = finder.findRequiredViewAsType(source, R.id.switch_add_blackbook, "field 'switchAddBlackbook'", SwitchCompat.class);
      view = finder.findRequiredView(source, R.id.tousu, "field 'tousu' and method 'onClick'");
      target.tousu = (RelativeLayout) finder.castView(view, R.id.tousu, "field 'tousu'");
      tousuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // A CardView rather than a RelativeLayout, so the cast here uses that class.
      view = finder.findRequiredView(source, R.id.cardview_delete, "field 'cardviewDelete' and method 'onClick'");
      target.cardviewDelete = (CardView) finder.castView(view, R.id.cardview_delete, "field 'cardviewDelete'");
      cardviewDeleteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Calling unbind twice throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every bound field lets the activity drop its references to the old layout's
      // views.
      target.back = null;
      target.tvTitle = null;
      target.toolbar = null;
      target.rlBeizhu = null;
      target.rlTuijian = null;
      target.switchFriendXingbiao = null;
      target.switchHeNolookMy = null;
      target.switchMeNolookHer = null;
      target.switchAddBlackbook = null;
      target.tousu = null;
      target.cardviewDelete = null;

      // Listeners are detached through the kept references, because the target's fields are
      // already null at this point.
      backView.setOnClickListener(null);
      backView = null;
      rlBeizhuView.setOnClickListener(null);
      rlBeizhuView = null;
      rlTuijianView.setOnClickListener(null);
      rlTuijianView = null;
      tousuView.setOnClickListener(null);
      tousuView = null;
      cardviewDeleteView.setOnClickListener(null);
      cardviewDeleteView = null;

      // Cleared last, so the guard above trips only after a complete unbind.
      this.target = null;
    }
  }
}
