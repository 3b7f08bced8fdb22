/*
 * Backs the post-composing list, where each SendValueBean's value_type picks one of three row
 * layouts: text entry, image or voice. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all read the same datas list that was handed to the base adapter. Only text rows get data bound,
 * and the last row takes focus when it is a text row. Row clicks and the text box's focus, edit
 * and click events go to one SetRecyvleViewOnItemClickListenear, along with the layout position
 * and that row's bean.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.SendValueBean;

/**发布动态数据添加(适配器)
 */
public class RecycleView_SendValueAdapter extends BaseRecycleViewAdapter_Complex<SendValueBean> {

    private List<SendValueBean> datas = new ArrayList<>();
    private Context context;

    /**
     * Only stored and returned here; nothing in this adapter reads it.
     */
    private int focusePosition; //焦点

    public int getFocusePosition() {
        return focusePosition;
    }

    public void setFocusePosition(int focusePosition) {
        this.focusePosition = focusePosition;
    }

    public RecycleView_SendValueAdapter(Context context, List<SendValueBean> datas) {
        super(context, datas);
        this.context = context;
        this.datas = datas;
    }

    private SetRecyvleViewOnItemClickListenear setOnItemClickListenear; //点击事件

    /**
     * These values must match the case labels 0, 1 and 2 in onCreateViewHolder.
     */
    private int EDTEXT = 0; //EDittext
    private int IMAGE = 1; //IMAGE
    private int VOICE = 2; //VOICE

    /**
     * 根据position来区分viewType，以区分不同的ViewHolder
     */
    @Override
    public int getItemViewType(int position) {
        // Unknown or null types fall back to 0, the text layout. For example, "video" gets a text
        // row whose box onBindViewHolder leaves unset, since none of its branches match.
        return "editext".equals(datas.get(position).getValue_type()) ? EDTEXT : "image".equals(datas.get(position).getValue_type()) ? IMAGE : "voice".equals(datas.get(position).getValue_type()) ? VOICE : 0;
    }


    //  实现判断创建哪个ViewHolder 并创建
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 to 2, so one of the cases below always inflates a view.
        RecyclerView.ViewHolder viewHolder = null;
        LinearLayout view = null;
        switch (viewType) {
            case 0:
                view = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.rt_list_fabuvalue_etdext,
                        parent, false);
                viewHolder = new ViewHolder_Editext(view); //实现相关的ViewHolder
                break;
            case 1:
                view = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.rt_list_fabuvalue_image,
                        parent, false);
                viewHolder = new ViewHolder_Image(view); //实现相关的ViewHolder
                break;
            case 2:
                view = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.rt_list_fabuvalue_voice,
                        parent, false);
                viewHolder = new ViewHolder_Voice(view); //实现相关的ViewHolder
                break;
        }
        final RecyclerView.ViewHolder finalViewHolder = viewHolder;  //用于按照ViewHolder 点击事件
        final LinearLayout finalView = view;  //用于按照View 点击事件

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than creation time because the same
                // holder is rebound to different items.
                setOnItemClickListenear.setItemOnClickListener(finalView,finalViewHolder.getLayoutPosition(),datas.get(finalViewHolder.getLayoutPosition()));
            }
        });
        return viewHolder;
    }

    //  设置数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branches test the bean's type rather than the holder's class, so each cast holds
        // only while the bean's type matches the view type chosen for it.
        if ("editext".equals(datas.get(position).getValue_type())) {
            final ViewHolder_Editext viewHolder_editext = (ViewHolder_Editext) holder;
            // setText here fires the TextWatcher added in ViewHolder_Editext, so binding also
            // sends setEditextOnTextChanged to the listener.
            viewHolder_editext.et_value.setText(datas.get(position).getValue());
            // Only the final item grabs focus: with three items, a text row at index 2 requests
            // focus while rows 0 and 1 do not.
            if(position == datas.size()-1){
                viewHolder_editext.et_value.setFocusable(true);  //获取焦点
                viewHolder_editext.et_value.setFocusableInTouchMode(true);
                viewHolder_editext.et_value.requestFocus();
                viewHolder_editext.et_value.findFocus();
            }
        } else if("image".equals(datas.get(position).getValue_type())){
            ViewHolder_Image image = (ViewHolder_Image) holder;
            //   数据 这里不写
        }else if(("voice").equals(datas.get(position).getValue_type())){
            ViewHolder_Voice voice = (ViewHolder_Voice) holder;
        }
    }



    /**
     * 相关接口
     */
    public interface SetRecyvleViewOnItemClickListenear{
        void setItemOnClickListener(View view,int postion,SendValueBean bean);

        void setEditextOnFocusChangeListener(View view,int postion, SendValueBean data);

        void setEditextOnTextChanged(int postion, SendValueBean bean ,  CharSequence s, int start, int before, int count);

        void setEditextOnClickListener(View view,int postion, SendValueBean data);

    }


    //  添加相关的ViewHolder
    public class ViewHolder_Editext extends RecyclerView.ViewHolder implements View.OnFocusChangeListener ,TextWatcher ,  View.OnClickListener{

        public EditText et_value;

        /**
         * The focus, text and click listeners are attached once per holder and stay across
         * rebinding; each callback looks up the bean by the current layout position.
         */
        public ViewHolder_Editext(LinearLayout v) {
            super(v);
            AutoUtils.autoSize(itemView);
            et_value = (EditText) v.findViewById(R.id.et_value);
       et_value.setOnFocusChangeListener(this);
            et_value.addTextChangedListener(this);
            et_value.setOnClickListener(this);

        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus is reported; losing it is ignored.
            if(hasFocus && setOnItemClickListenear != null ){
                setOnItemClickListenear.setEditextOnFocusChangeListener(v,getLayoutPosition(),datas.get(getLayoutPosition()));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(setOnItemClickListenear != null ){
                // Every keystroke reaches the listener with the raw TextWatcher arguments; the
                // bean's value is not updated here.
                setOnItemClickListenear.setEditextOnTextChanged( getLayoutPosition(),datas.get(getLayoutPosition()),s,  start,  before,  count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onClick(View v) {
            if(setOnItemClickListenear != null ){
                setOnItemClickListenear.setEditextOnClickListener(v,getLayoutPosition(),datas.get(getLayoutPosition()));
            }
        }
    }
    public class ViewHolder_Image extends RecyclerView.ViewHolder {
        public ImageView iv_image;

        public ViewHolder_Image(LinearLayout v) {
            super(v);
            AutoUtils.autoSize(itemView);
            iv_image = (ImageView) v.findViewById(R.id.iv_image);
        }
    }
    public class ViewHolder_Voice extends RecyclerView.ViewHolder {
        public ImageView iv_voice;

        public ViewHolder_Voice(LinearLayout v) {
            super(v);
            AutoUtils.autoSize(itemView);
            iv_voice = (ImageView) v.findViewById(R.id.iv_voice);
        }
    }

    /**
     * Needed before any whole-row click: that handler calls the listener directly, whereas the
     * text box handlers skip the call when it is null.
     */
    public void setOnItemClickListenear(SetRecyvleViewOnItemClickListenear setOnItemClickListenear) {
        this.setOnItemClickListenear = setOnItemClickListenear;
    }
}
