package com.zaldeto.arccustomerapp.model.workout;

/**
 * Answer to a checkout: the closed check-in and whether a session was recorded.
 */
public class CheckoutDO {
    private String checkInId;
    private String sessionRecorded;

    public String getCheckInId() {
        return checkInId;
    }

    public String getSessionRecorded() {
        return sessionRecorded;
    }
}
