/*
 * Lists subjects with four checkboxes each: one for the subject, and one each for average, class
 * rank and grade rank. It keeps each SubjectSendBean's flags in step with what the user taps.
 * notifyAdapter supplies or extends the list. onBindViewHolder copies the bean flags onto the
 * boxes and wires the row taps. getMyLiveList returns those same beans so the caller can read the
 * final choices. Turning the subject box off clears the other three boxes, and turning any of the
 * other three on also turns the subject box on.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.Tscore.SubjectSendBean;

public class MineRadioAdapter extends RecyclerView.Adapter<MineRadioAdapter.ViewHolder> {
    /**
     * Set by notifyAdapter, or created empty by getMyLiveList; getItemCount and onBindViewHolder
     * read it without a null check, so one of those two methods must run before the list is shown.
     */
    private List<SubjectSendBean> mMyLiveList;
    private Context context;

    public MineRadioAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * With isAdd false, the caller's list object replaces the current one; with isAdd true, its
     * items are appended to the current list, which must already exist. Either way the whole list
     * is redrawn.
     */
    public void notifyAdapter(List<SubjectSendBean> myLiveList, boolean isAdd) {
        if (!isAdd) {
            mMyLiveList = myLiveList;
        } else {
            mMyLiveList.addAll(myLiveList);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use, so callers get a non-null list. It is the adapter's own
     * list, so later binds and taps write into these same beans.
     */
    public List<SubjectSendBean> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    @Override
    public MineRadioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_sendscore, parent, false);
        ViewHolder holder = new MineRadioAdapter.ViewHolder(view);
        return holder;


    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads the bean at the holder's adapter position. The tap handlers below keep this bean,
        // so each tap updates the bean of the row as it was bound.
        final SubjectSendBean myLive = mMyLiveList.get(holder.getAdapterPosition());
        holder.mTvTitle.setText(myLive.getSubjectName());
        // Copies each of the four bean flags onto its checkbox; each setter stores the value just
        // read, so the bean is left unchanged.
        if (myLive.isCheck()) {
            holder.mCheckBox.setChecked(true);
            myLive.setCheck(true);
        } else {
            holder.mCheckBox.setChecked(false);
            myLive.setCheck(false);
        }
        if (myLive.isCheck2()) {
            holder.mCheckBox2.setChecked(true);
            myLive.setCheck2(true);
        } else {
            holder.mCheckBox2.setChecked(false);
            myLive.setCheck2(false);
        }
        if (myLive.isCheck3()) {
            holder.mCheckBox3.setChecked(true);
            myLive.setCheck3(true);
        } else {
            holder.mCheckBox3.setChecked(false);
            myLive.setCheck3(false);

        }
        if (myLive.isCheck4()) {
            holder.mCheckBox4.setChecked(true);
            myLive.setCheck4(true);
        } else {
            holder.mCheckBox4.setChecked(false);
            myLive.setCheck4(false);

        }

        // Taps are taken on the whole row rather than on the checkbox, and each handler updates
        // both the box and the bean.
        holder.llSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the subject off also clears average, class rank and grade rank; turning
                // it on leaves those three as they were.
                if (myLive.isCheck()) {
                    holder.mCheckBox.setChecked(false);
                    myLive.setCheck(false);
                    holder.mCheckBox2.setChecked(false);
                    myLive.setCheck2(false);
                    holder.mCheckBox3.setChecked(false);
                    myLive.setCheck3(false);
                    holder.mCheckBox4.setChecked(false);
                    myLive.setCheck4(false);
                } else {
                    holder.mCheckBox.setChecked(true);
                    myLive.setCheck(true);

                }
            }
        });
        holder.llAve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myLive.isCheck2()) {
                    holder.mCheckBox2.setChecked(false);
                    myLive.setCheck2(false);

                } else {
                    // Choosing average also turns the subject on; for example, a row with every
                    // box off ends with boxes 1 and 2 on.
                    holder.mCheckBox2.setChecked(true);
                    myLive.setCheck2(true);
                    holder.mCheckBox.setChecked(true);
                    myLive.setCheck(true);
                }
            }
        });
        holder.llClassRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myLive.isCheck3()) {
                    holder.mCheckBox3.setChecked(false);
                    myLive.setCheck3(false);

                } else {
                    // Class rank follows the same rule and turns the subject on with it.
                    holder.mCheckBox3.setChecked(true);
                    myLive.setCheck3(true);
                    holder.mCheckBox.setChecked(true);
                    myLive.setCheck(true);
                }
            }
        });
        holder.llGradeRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myLive.isCheck4()) {
                    holder.mCheckBox4.setChecked(false);
                    myLive.setCheck4(false);

                } else {
                    // Grade rank turns the subject on in the same way.
                    holder.mCheckBox4.setChecked(true);
                    myLive.setCheck4(true);
                    holder.mCheckBox.setChecked(true);
                    myLive.setCheck(true);
                }
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkBox1)
        CheckBox mCheckBox;
        @BindView(R.id.checkBox2)
        CheckBox mCheckBox2;
        @BindView(R.id.checkBox3)
        CheckBox mCheckBox3;
        @BindView(R.id.checkBox4)
        CheckBox mCheckBox4;
        @BindView(R.id.ll_check_subject)
        LinearLayout llSubject;
        @BindView(R.id.ll_check_ave)
        LinearLayout llAve;
        @BindView(R.id.ll_check_classranking)
        LinearLayout llClassRank;
        @BindView(R.id.ll_check_graderanking)
        LinearLayout llGradeRank;
        @BindView(R.id.tv_tag)
        TextView mTvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
