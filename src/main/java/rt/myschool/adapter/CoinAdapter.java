/*
 * Binds one CoinInfo per row of a score table through CommonAdapter. It writes each subject score,
 * the class and grade ranks, the total, the comment and the action text into their TextViews.
 * Tapping the action cell opens AppraiseScoreActivity, and the comment cell shows a toast only
 * when the row has comment text.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.score.CoinInfo;
import rt.myschool.ui.wode.Tscore.AppraiseScoreActivity;
import rt.myschool.utils.ToastUtil;
import rt.myschool.widget.recycleview.CommonAdapter;
import rt.myschool.widget.recycleview.CommonViewHolder;

public class CoinAdapter extends CommonAdapter<CoinInfo> {
    private Context context;

    public CoinAdapter(Context context, List<CoinInfo> dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.context = context;
    }


    @Override
    public void bindData(CommonViewHolder holder, final CoinInfo data) {
        // setText returns the holder, so all twelve calls chain on one row.
        holder.setText(R.id.id_name,data.name)
                .setText(R.id.id_tv_Chinese,data.yuwen)
                .setText(R.id.id_tv_math,data.shuxue)
                .setText(R.id.id_tv_English,data.yingyu)
                .setText(R.id.id_tv_biology,data.sheng)
                .setText(R.id.id_tv_chemistry,data.hua)
                .setText(R.id.id_tv_physics,data.wuli)
                .setText(R.id.id_tv_class,data.banpai)
                .setText(R.id.id_tv_grade,data.nianpai)
                .setText(R.id.id_tv_all,data.zong)
                .setText(R.id.id_tv_appraise,data.pingjia)
                .setText(R.id.id_tv_action,data.caozuo);
        final TextView tVaction = (TextView) holder.getView(R.id.id_tv_action);
        tVaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are put on the Intent, so every row opens the same screen.
                context.startActivity(new Intent(context, AppraiseScoreActivity.class));
            }
        });
        final TextView tVappraise=(TextView) holder.getView(R.id.id_tv_appraise);
        // Rows are recycled, so the empty case clears any listener left by an earlier row; without
        // that, a row with no comment would still show the toast.
        if (!TextUtils.isEmpty(data.pingjia)) {
            tVappraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(context, "点击了评价");
                }
            });
        } else {
            tVappraise.setOnClickListener(null);
        }
    }

}
