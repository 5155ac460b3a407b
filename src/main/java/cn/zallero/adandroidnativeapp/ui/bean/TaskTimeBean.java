package cn.zallero.adandroidnativeapp.ui.bean;

/**
 * A task's play time in seconds; equal by task id, so a list finds a task's earlier entry.
 */
public class TaskTimeBean {
    private final String taskId;
    private final int totalTime;

    public TaskTimeBean(String taskId, int totalTime) {
        this.taskId = taskId;
        this.totalTime = totalTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTotalTime() {
        return totalTime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TaskTimeBean && taskId.equals(((TaskTimeBean) o).taskId);
    }

    @Override
    public int hashCode() {
        return taskId.hashCode();
    }
}
