/*
 * Immutable event object carrying one delete flag, fixed by the constructor and read by
 * isDelete().
 */
package rt.myschool.ui.fabu.banpai.event;

public class DeletePhotoEvent {
    private boolean isDelete;

    public DeletePhotoEvent(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isDelete() {
        return isDelete;
    }
}
