package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

/**
 * Answer to a new subscription.
 */
public class AddSubscriptionDO {
    private String subscriptionId;

    public String getSubscriptionId() {
        return subscriptionId;
    }
}
