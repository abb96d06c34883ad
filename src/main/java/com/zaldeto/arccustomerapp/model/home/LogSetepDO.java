package com.zaldeto.arccustomerapp.model.home;

/**
 * Answer to a step log: the day and the steps stored for it.
 */
public class LogSetepDO {
    private String logDate;
    private Integer steps;

    public String getLogDate() {
        return logDate;
    }

    public Integer getSteps() {
        return steps;
    }
}
