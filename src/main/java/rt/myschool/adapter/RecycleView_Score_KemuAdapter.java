/*
 * Lists subjects. Each row shows the subject name, a circular image chosen by position from a
 * caller-supplied resource list, and the name's first character in tv_first.
 */
package rt.myschool.adapter;

import android.content.Context;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.score.ScoreSubjectBean;
import rt.myschool.widget.CircleImageView;

public class RecycleView_Score_KemuAdapter extends BaseRecycleViewAdapter_T<ScoreSubjectBean> {
    private Context context;
    /**
     * Drawable resource ids, indexed by adapter position. There must be at least as many ids as
     * rows for every row to get an image.
     */
    private List<Integer> mColor;

    public RecycleView_Score_KemuAdapter(Context context, int layoutId, List<ScoreSubjectBean> datas, List<Integer> mColorList) {
        super(context, layoutId, datas);
        this.context = context;
        this.mColor = mColorList;

    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final ScoreSubjectBean item) {
        holder.setText(R.id.tv_subject, item.getSubjectName());
        CircleImageView cri = (CircleImageView) holder.setViewBind(R.id.cri_subject);
        // If the list is too short, get throws; the exception is printed and the image keeps its
        // previous resource.
        try {
            cri.setImageResource(mColor.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String subjectName = item.getSubjectName();
        // "Math" gives "M", a one-character name is used whole, and an empty name gives "". A null
        // name throws at length(), which is outside the try.
        String fistname = "";
        if (subjectName.length() > 1) {
            fistname = subjectName.substring(0, 1);
        } else if (subjectName.length() == 1) {
            fistname = subjectName;
        }
        holder.setText(R.id.tv_first, fistname);

    }
}
