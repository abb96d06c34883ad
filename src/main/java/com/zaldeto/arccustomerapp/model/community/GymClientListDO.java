package com.zaldeto.arccustomerapp.model.community;

import java.util.List;

/**
 * One page of the gym's members and how many match in all.
 */
public class GymClientListDO {
    private List<AllClient> allClients;
    private String totalClients;

    public List<AllClient> getAllClients() {
        return allClients;
    }

    public String getTotalClients() {
        return totalClients;
    }

    /**
     * One member, as the community lists carry them.
     */
    public static class AllClient extends CommunityClientListDO.AllClient {
    }
}
