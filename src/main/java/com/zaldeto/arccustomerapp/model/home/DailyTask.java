package com.zaldeto.arccustomerapp.model.home;

/**
 * One item of today's checklist; isCompleted "1" when done.
 */
public class DailyTask {
    private String taskName;
    private String isCompleted;

    public String getTaskName() {
        return taskName;
    }

    public String getIsCompleted() {
        return isCompleted;
    }
}
