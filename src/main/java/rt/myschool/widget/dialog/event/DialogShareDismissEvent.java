/*
 * Carries the picture address tapped in ShareReceiveDialog, read back through getHeadPic.
 */
package rt.myschool.widget.dialog.event;

public class DialogShareDismissEvent {
    private String headPic;

    public DialogShareDismissEvent(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }
}
