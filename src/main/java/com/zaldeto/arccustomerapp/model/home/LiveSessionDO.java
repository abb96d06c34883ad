/*
 * Read-only holder of one live session: nine string fields exposed through getters, with no
 * setters or constructor. The trainer is kept as three flat fields (first name, last name,
 * picture) rather than as a nested object.
 */
package com.zaldeto.arccustomerapp.model.home;

/**
 * A live session with its trainer; isSessionActive "1" means it can be joined now.
 */
public class LiveSessionDO {
    private String liveSessionId;
    private String sessionName;
    private String roomName;
    private String externalLink;
    /**
     * Kept as text, so a check for a joinable session must compare strings, not booleans or
     * numbers.
     */
    private String isSessionActive;
    private String sessionTiming;
    private String trainerFirstName;
    private String trainerLastName;
    private String trainerUserPic;

    public String getLiveSessionId() {
        return liveSessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getIsSessionActive() {
        return isSessionActive;
    }

    public String getSessionTiming() {
        return sessionTiming;
    }

    public String getTrainerFirstName() {
        return trainerFirstName;
    }

    public String getTrainerLastName() {
        return trainerLastName;
    }

    public String getTrainerUserPic() {
        return trainerUserPic;
    }
}
