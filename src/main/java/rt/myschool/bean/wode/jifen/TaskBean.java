/*
 * Holds a task's name, a bonus point count and a publish flag. When never set, the points read 0
 * and the flag reads false.
 */
package rt.myschool.bean.wode.jifen;

public class TaskBean {
    private boolean publish;
    private int receiveBonusPoint;
    private String taskName;

    public boolean isPublish() {
        return publish;
    }

    public int getReceiveBonusPoint() {
        return receiveBonusPoint;
    }

    public String getTaskName() {
        return taskName;
    }
}
