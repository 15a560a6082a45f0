package com.talbenia.kankanzhuan.entity.entry;

/**
 * Answer of a task end: taskStatus 1 means the task is finished.
 */
public class TaskProgress {
    private int taskStatus;

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
