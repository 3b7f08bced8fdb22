/*
 * Callback for reacting when a database entry is added or renamed.
 */
package rt.myschool.utils.record;

public interface OnDatabaseChangedListener {
    public void onNewDatabaseEntryAdded();
    public void onDatabaseEntryRenamed();
}
