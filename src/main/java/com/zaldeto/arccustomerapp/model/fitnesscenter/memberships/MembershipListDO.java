/*
 * Holds the offered plans; each plan's fields are strings, with getters only.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import java.util.List;

/**
 * Membership plans on offer.
 */
public class MembershipListDO {
    private List<MembershipPlan> membershipPlans;

    public List<MembershipPlan> getMembershipPlans() {
        return membershipPlans;
    }

    /**
     * One plan.
     */
    public static class MembershipPlan {
        private String planId;
        private String planTitle;
        /**
         * MembershipPlansAdapter joins price and duration as "price for duration", e.g. "499" and
         * "1 month" give "499 for 1 month".
         */
        private String price;
        private String duration;

        public String getPlanId() {
            return planId;
        }

        public String getPlanTitle() {
            return planTitle;
        }

        public String getPrice() {
            return price;
        }

        public String getDuration() {
            return duration;
        }
    }
}
