/*
 * Lists address-book friends with name, pinyin and avatar, plus an optional checkbox per row for
 * choosing group members. The selection lives in selectList, apart from the row data. Each bind
 * unchecks the box and then checks it if a CheckBoxSelectBean in selectList has the same id as the
 * bean. The add and delete overloads that take a position refresh that one row; the others only
 * change the list, so the caller must refresh. showCheckBox and dismissCheckBox switch the boxes
 * for the whole list and redraw it.
 */
package rt.myschool.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.R;
import rt.myschool.bean.CheckBoxSelectBean;
import rt.myschool.bean.banji.BookFriendInfo;

/**
 * 创建群组时选择好友
 */
public class RecycleView_CreateGroup_SelectFriendsAdapter extends BaseRecycleViewAdapter_PY<BookFriendInfo> {
    private Context context;
    /**
     * Starts true, so checkboxes show until dismissCheckBox is called.
     */
    private boolean CheckBoxIsShow = true;
    private List<CheckBoxSelectBean> selectList = new ArrayList<>();
    private List<BookFriendInfo> mData= new ArrayList<BookFriendInfo>();

    public RecycleView_CreateGroup_SelectFriendsAdapter(Context context, int layoutId, List<BookFriendInfo> data) {
        super(context, layoutId, data);
        this.context = context;
        this.mData=data;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BookFriendInfo bean) {
        holder.setText(R.id.tv_bookgriend_name, bean.getName());
        holder.setText(R.id.tv_bookgriend_pinyin, bean.getPinyin());
        String userType = bean.getUserType();

        // With no avatar URL, userType "1" gets the teacher icon and any other value gets the
        // family icon.
        if (bean.getHeadPic().equals("")) {
            if (userType.equals("1")) {
                holder.setImageResource(R.id.iv_bookgriend_headpic, R.mipmap.rt_teacher_icon);
            } else {
                holder.setImageResource(R.id.iv_bookgriend_headpic, R.mipmap.rt_family_icon);
            }
        } else {
            holder.setImageLoader(R.id.iv_bookgriend_headpic, bean.getHeadPic());
        }

        if (CheckBoxIsShow) {
            holder.setCheckBoxVisibility(R.id.checkBox, View.VISIBLE);
        } else {
            holder.setCheckBoxVisibility(R.id.checkBox, View.GONE);
        }

        // The box is reset first because a row view may be reused, and without the reset it would
        // keep the previous row's check.
        holder.setCheckBox(R.id.checkBox, false);

        // Every entry is scanned with no early exit, and the ids are compared with ==. If the same
        // id appears twice, the box is just set true again.
        for (int i = 0; i < selectList.size(); i++) {
            if (bean.getId() == selectList.get(i).getId()) {
                holder.setCheckBox(R.id.checkBox, true);
            }
        }
    }

    public boolean getCheckBoxIsShow() {
        return CheckBoxIsShow;
    }

    public void showCheckBox() {
        CheckBoxIsShow = true;
        notifyDataSetChanged();
    }

    public void dismissCheckBox() {
        CheckBoxIsShow = false;
        notifyDataSetChanged();
    }

    public void addSelectList(CheckBoxSelectBean checkBoxSelectBean) {
        selectList.add(checkBoxSelectBean);
    }
    public void addSelectList(CheckBoxSelectBean checkBoxSelectBean,int position) {
        selectList.add(checkBoxSelectBean);
        notifyItemChanged(position);//刷新该item的数据
    }

    public void deleteSelectList(CheckBoxSelectBean checkBoxSelectBean) {
        // remove(Object) drops only the first element that equals the given bean, and returns
        // false silently when none matches.
        selectList.remove(checkBoxSelectBean);
    }
    public void deleteSelectList(CheckBoxSelectBean checkBoxSelectBean,int position) {
        selectList.remove(checkBoxSelectBean);
        notifyItemChanged(position);//刷新该item的数据
    }

    /**
     * The index refers to selectList, not to a row position, and an index out of range throws
     * IndexOutOfBoundsException.
     */
    public void deleteSelectList(int position) {
        selectList.remove(position);
    }

    /**
     * Returns the live list, so changes made by the caller show up in the checkmarks on the next
     * bind.
     */
    public List<CheckBoxSelectBean> getSelectList() {
        return selectList;
    }
    public void clearSelectList() {
       selectList.clear();
    }

    public int getSelectListSize() {
        return selectList.size();
    }

}
