/*
 * Generic form of the pinyin ordering for any PinYinAbstract subtype: "@" sorts first, "#" sorts
 * last, and other keys use String.compareTo. For example, "#" against "a" gives 1. A null key
 * throws on equals.
 */
package rt.myschool.bean.banji;

import java.util.Comparator;

import rt.myschool.bean.PinYinAbstract;

/**
 * 功能：汉子转拼音，排序
 */
public class PinyinComparatorForBean<T extends PinYinAbstract> implements Comparator<T> {

    @Override
    public int compare(T o1, T o2) {
        if (o1.getPinyin().equals("@") || o2.getPinyin().equals("#")) {
            // 排序为倒序 负 ，正即 反之
            return -1;
        } else if (o1.getPinyin().equals("#") || o2.getPinyin().equals("@")) {
            return 1;
        } else {
            return o1.getPinyin().compareTo(o2.getPinyin());
        }
    }
}
