/*
 * Runs Runnables now, posted or delayed, starts AbsTask asynchronously or synchronously, and
 * launches task groups that return one Cancelable and report through GroupCallback.
 */
package rt.myschool.task;

public interface TaskController {

    void run(Runnable runnable);

    void post(Runnable runnable);

    void postDelayed(Runnable runnable, long delayMillis);

    void removeCallbacks(Runnable runnable);

    void autoPost(Runnable runnable);

    <T> AbsTask<T> start(AbsTask<T> task);

    <T> T startSync(AbsTask<T> task) throws Throwable;

    // --------------------------------------------以下为多个task的回调控制
    <T extends AbsTask<?>> Cancelable startTasks(GroupCallback<T> callback, T... taskArgs);
}
