/*
 * Looks up the nine checkbox, row and title views of a MineRadioAdapter.ViewHolder by id, writes
 * them into its fields, and clears them again on unbind. bind hands back an InnerUnbinder whose
 * constructor does all the lookups, so the fields are set as soon as bind returns.
 */
package rt.myschool.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import rt.myschool.R;

public class MineRadioAdapter$ViewHolder$$ViewBinder<T extends MineRadioAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineRadioAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view has another type, and the
      // quoted field name is the text used in that error.
      target.mCheckBox = finder.findRequiredViewAsType(source, R.id.checkBox1, "field 'mCheckBox'", CheckBox.class);
      target.mCheckBox2 = finder.findRequiredViewAsType(source, R.id.checkBox2, "field 'mCheckBox2'", CheckBox.class);
      target.mCheckBox3 = finder.findRequiredViewAsType(source, R.id.checkBox3, "field 'mCheckBox3'", CheckBox.class);
      target.mCheckBox4 = finder.findRequiredViewAsType(source, R.id.checkBox4, "field 'mCheckBox4'", CheckBox.class);
      target.llSubject = finder.findRequiredViewAsType(source, R.id.ll_check_subject, "field 'llSubject'", LinearLayout.class);
      target.llAve = finder.findRequiredViewAsType(source, R.id.ll_check_ave, "field 'llAve'", LinearLayout.class);
      target.llClassRank = finder.findRequiredViewAsType(source, R.id.ll_check_classranking, "field 'llClassRank'", LinearLayout.class);
      target.llGradeRank = finder.findRequiredViewAsType(source, R.id.ll_check_graderanking, "field 'llGradeRank'", LinearLayout.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind may run only once per binding; a second call finds target already cleared and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mCheckBox = null;
      target.mCheckBox2 = null;
      target.mCheckBox3 = null;
      target.mCheckBox4 = null;
      target.llSubject = null;
      target.llAve = null;
      target.llClassRank = null;
      target.llGradeRank = null;
      target.mTvTitle = null;

      // Dropping the reference releases the holder and marks this binding as cleared.
      this.target = null;
    }
  }
}
