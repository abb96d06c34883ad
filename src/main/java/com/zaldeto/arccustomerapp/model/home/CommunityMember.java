package com.zaldeto.arccustomerapp.model.home;

/**
 * A member shown on the community card.
 */
public class CommunityMember {
    private String name;
    private String profilePic;

    public String getName() {
        return name;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
