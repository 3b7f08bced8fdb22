/*
 * Callbacks for a task group, reported per item, then once when all items finish.
 */
package rt.myschool.task;

public interface GroupCallback<ItemType> {

    public void onSuccess(ItemType item);

    public void onError(ItemType item, Throwable ex, boolean isCallbackError);

    public void onCancelled(ItemType item, CancelledException ex);

    public void onFinished(ItemType item);

    public void onAllFinished();
}
