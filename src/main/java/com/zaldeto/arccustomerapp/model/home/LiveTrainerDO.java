/*
 * Read-only holder of a trainer's id, display name and picture reference, all strings, exposed
 * through getters with no setters.
 */
package com.zaldeto.arccustomerapp.model.home;

/**
 * A trainer shown in the trainers strips.
 */
public class LiveTrainerDO {
    private String trainerUserId;
    private String trainerName;
    private String trainerProfilePic;

    public String getTrainerUserId() {
        return trainerUserId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }
}
