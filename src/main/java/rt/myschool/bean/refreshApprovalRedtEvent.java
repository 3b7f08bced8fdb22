/*
 * Carries one boolean, isChange, fixed at construction and read through isChange().
 */
package rt.myschool.bean;

public class refreshApprovalRedtEvent {
    private boolean isChange;

    public refreshApprovalRedtEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }
}
