/*
 * Holds the community member list in read-only fields; getAllClients returns the stored list
 * itself, or null when none was set.
 */
package com.zaldeto.arccustomerapp.model.community;

import java.util.List;

/**
 * Community members.
 */
public class CommunityClientListDO {
    private List<AllClient> allClients;

    public List<AllClient> getAllClients() {
        return allClients;
    }

    /**
     * One member.
     */
    public static class AllClient {
        /**
         * GymClientListDO.AllClient extends this class and HomePageDO's memberList holds it, so
         * these fields reach both.
         */
        private String clientUserId;
        private String clientName;
        private String clientProfilePic;

        public String getClientUserId() {
            return clientUserId;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientProfilePic() {
            return clientProfilePic;
        }
    }
}
