/*
 * Unchecked exception signalling cancellation, so callers need not declare it.
 */
package rt.myschool.task;

/**
 * 表示任务已被取消的异常
 */
public class CancelledException extends RuntimeException {

    public CancelledException(String detailMessage) {
        super(detailMessage);
    }
}
