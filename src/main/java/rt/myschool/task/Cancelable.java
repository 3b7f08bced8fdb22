/*
 * Marks work that can be stopped and asked whether it stopped.
 */
package rt.myschool.task;

/**
 * 一个可以被取消的对象
 */
public interface Cancelable {
    void cancel();

    boolean isCancelled();
}
