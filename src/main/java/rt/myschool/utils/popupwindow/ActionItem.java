package rt.myschool.utils.popupwindow;

/**
 * One action of a popup menu; the title can be changed before the menu is shown.
 */
public class ActionItem {

    public CharSequence mTitle;

    public ActionItem(CharSequence title) {
        this.mTitle = title;
    }
}
