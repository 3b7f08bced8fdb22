/*
 * Carries one boolean, set in the constructor, changeable through setClose and read back by
 * isClose.
 */
package rt.myschool.widget.ad.bean;

public class AdDialogDismissEvent {
    private boolean IsClose;
    public AdDialogDismissEvent(boolean isClose){
        this.IsClose=isClose;
    }

    public boolean isClose() {
        return IsClose;
    }

    public void setClose(boolean close) {
        IsClose = close;
    }
}
