/*
 * Carries one batch's fields as strings; only the booked and full flags have setters, so they are
 * the parts a screen can update afterwards, while the rest stay as set.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

/**
 * A batch of the gym; batchBooked and batchFull are "1" or "0".
 */
public class BatchList {
    private String batchId;
    private String batchName;
    private String batchTiming;
    private String genderType;
    private String capacity;
    private String totalEnrolled;
    private String batchBooked;
    private String batchFull;

    public String getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getBatchTiming() {
        return batchTiming;
    }

    public String getGenderType() {
        return genderType;
    }

    /**
     * Capacity and enrolment are strings, so compare them as numbers after parsing, since as text
     * "9" sorts after "10".
     */
    public String getCapacity() {
        return capacity;
    }

    public String getTotalEnrolled() {
        return totalEnrolled;
    }

    public String getBatchBooked() {
        return batchBooked;
    }

    public void setBatchBooked(String batchBooked) {
        this.batchBooked = batchBooked;
    }

    public String getBatchFull() {
        return batchFull;
    }

    public void setBatchFull(String batchFull) {
        this.batchFull = batchFull;
    }
}
