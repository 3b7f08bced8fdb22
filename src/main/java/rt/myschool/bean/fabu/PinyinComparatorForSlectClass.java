/*
 * Sorts TeacherClassBean entries by pinyin key for class selection. Keys equal to "@" go first and
 * "#" go last, and all others compare with String.compareTo, so "b" against "c" is negative. A
 * null key throws on equals.
 */
package rt.myschool.bean.fabu;

import java.util.Comparator;

/**
 * 功能：班级选择界面用来排序的实体
 */

public class PinyinComparatorForSlectClass implements Comparator<TeacherClassBean> {

    @Override
    public int compare(TeacherClassBean o1, TeacherClassBean o2) {
        if (o1.getPinyin().equals("@")
                || o2.getPinyin().equals("#")) {
            // 排序为倒序 负 ，正即 反之
            return -1;
        } else if (o1.getPinyin().equals("#")
                || o2.getPinyin().equals("@")) {
            return 1;
        } else {

            return o1.getPinyin().compareTo(o2.getPinyin());
        }
    }
}
