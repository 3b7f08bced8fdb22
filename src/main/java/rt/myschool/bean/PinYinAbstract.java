/*
 * Base type holding the pinyin sort key read by the generic pinyin comparator.
 */
package rt.myschool.bean;

public abstract class PinYinAbstract {
    String Pinyin;

    public String getPinyin() {
        return Pinyin;
    }

    public void setPinyin(String pinyin) {
        Pinyin = pinyin;
    }
}
