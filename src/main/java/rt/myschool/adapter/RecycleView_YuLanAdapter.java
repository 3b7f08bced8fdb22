/*
 * Renders preview items that may each carry an image, text and a recorded voice clip, and shows
 * only the parts a bean has. Voice details come from MyApplication's voiceMap, keyed by how many
 * voice rows come before the row; voicePosFor counts these from the list on every bind. Clicks on
 * a voice row go to the listener set through setOnVoiceClickListener, together with the row
 * position, its recording and its bean.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rt.myschool.MyApplication;
import rt.myschool.R;
import rt.myschool.bean.YuLanBean;
import rt.myschool.utils.record.RecordingItem;

public class RecycleView_YuLanAdapter extends BaseRecycleViewAdapter_T<YuLanBean> {

    /**
     * Key into voiceMap for the voice row being bound: the number of voice rows before it in the
     * list. Each such bind stores it on the bean and then advances it by one.
     */
    private int voicePos=0;
    private List<YuLanBean> datas;
    private OnVoiceClickListener OnVoiceClickListener;
    private Context context;

    public RecycleView_YuLanAdapter(Context mContext, int mLayoutId, List<YuLanBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        this.context=mContext;
        this.datas=mDatas;
    }

    /**
     * Counts the rows before position whose voice path is non-empty, stopping at the end of the
     * list. For rows [voice, text, voice], position 2 gives 1, so the second clip uses voiceMap
     * key 1.
     */
    private int voicePosFor(int position) {
        int pos = 0;
        for (int i = 0; i < position && i < datas.size(); i++) {
            if (!TextUtils.isEmpty(datas.get(i).getVoicePath())) {
                pos++;
            }
        }
        return pos;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final YuLanBean bean) {
        String imgPath = bean.getImgPath();
        String text = bean.getText();
        String voicePath = bean.getVoicePath();
        final ImageView img=(ImageView) holder.setViewBind(R.id.img_yulan);
        final LinearLayout imgVoice = (LinearLayout) holder.setViewBind(R.id.img_voice);
        final TextView tv= (TextView) holder.setViewBind(R.id.tv_yulan);
        if (imgPath!=null && !TextUtils.isEmpty(imgPath)) {
            holder.setImageLoader(R.id.img_yulan,imgPath);
            img.setVisibility(View.VISIBLE);
        }else{
            img.setVisibility(View.GONE);
        }
        // text and voicePath must be non-null here, since equals is called on them; only imgPath
        // is checked for null.
        if (text.equals("")){
            tv.setVisibility(View.GONE);
        }else{
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
        if (!voicePath.equals("")){
            imgVoice.setVisibility(View.VISIBLE);
            TextView fileName;
            TextView fileLenth;
            TextView fileTime;
            fileName = (TextView) imgVoice.findViewById(R.id.file_name_text);
            fileLenth = (TextView) imgVoice.findViewById(R.id.file_length_text);
            fileTime = (TextView) imgVoice.findViewById(R.id.file_date_added_text);
            // The index is recomputed from the list instead of taken from the running field, so
            // the order in which rows are bound does not change which clip a row shows.
            voicePos = voicePosFor(position);
            // The bean keeps its clip index, so whoever receives the bean in a click also has the
            // index.
            bean.setVoicePos(voicePos);
            // voiceMap needs an entry for every index from 0 up to the number of voice rows minus
            // one.
            final RecordingItem item = MyApplication.getInstance().voiceMap.get(voicePos);
            int lenth = item.getLength();
            String name = item.getName();
            long time = item.getTime();
            // The length is in milliseconds and is split into whole minutes and leftover seconds.
            // For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(lenth);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(lenth) -
                    TimeUnit.MINUTES.toSeconds(minutes);
            fileName.setText(name);
            fileLenth.setText(String.format("%02d:%02d", minutes, seconds));
            // The recording time is shown as a numeric date with the year and the time of day.
            String s = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE
                    | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
            fileTime.setText(s);
            voicePos=voicePos+1;
            imgVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is read when the click happens, so a listener set after binding
                    // still receives clicks.
                    if (OnVoiceClickListener != null) {
                        OnVoiceClickListener.onItemClick(position, item, bean);
                    }
                }
            });
        }else{
            imgVoice.setVisibility(View.GONE);
        }

    }


    /**
     * 公开的方法设置点击接口监听
     * @param onVoiceClickListener
     */
    public void setOnVoiceClickListener (OnVoiceClickListener onVoiceClickListener)  {
        this.OnVoiceClickListener = onVoiceClickListener;
    }

    /**
     * 监听器（item）
     */
    public interface OnVoiceClickListener {
        void onItemClick(int position, RecordingItem item, YuLanBean bean);
    }


}
