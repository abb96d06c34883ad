/*
 * Holds one traffic snapshot in read-only fields; the counts and the percent are strings, so any
 * numeric use needs parsing.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import java.util.List;

/**
 * Gym traffic now: who is checked in, the meter percent and the hourly values.
 */
public class FCTrafficDO {
    private String totalCheckins;
    private String totalMaleCheckins;
    private String totalFemaleCheckins;
    private String timeNow;
    private String gymMeterPercent;
    /**
     * Passed to TrafficMeter.addValue one value at a time and then animate(), only the last 24
     * values are drawn.
     */
    private List<Integer> listGymMeter;

    public String getTotalCheckins() {
        return totalCheckins;
    }

    public String getTotalMaleCheckins() {
        return totalMaleCheckins;
    }

    public String getTotalFemaleCheckins() {
        return totalFemaleCheckins;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public String getGymMeterPercent() {
        return gymMeterPercent;
    }

    public List<Integer> getListGymMeter() {
        return listGymMeter;
    }
}
