/*
 * Orders group members by pinyin key: "@" sorts before everything and "#" after everything, and
 * other keys compare as plain strings. For example, "@" against "b" gives -1 and "a" against "#"
 * gives -1. A null key throws on equals.
 */
package rt.myschool.bean.banji;

import java.util.Comparator;

/**
 * 功能：汉子转拼音，排序
 */
public class PinyinComparator implements Comparator<GroupMemberBean> {

    @Override
    public int compare(GroupMemberBean o1, GroupMemberBean o2) {
        if (o1.getPinyin().equals("@") || o2.getPinyin().equals("#")) {
            // 排序为倒序 负 ，正即 反之
            return -1;
        } else if (o1.getPinyin().equals("#") || o2.getPinyin().equals("@")) {
            return 1;
        } else {
            //按照拼音的字母顺序排序
            return o1.getPinyin().compareTo(o2.getPinyin());
        }
    }
}
