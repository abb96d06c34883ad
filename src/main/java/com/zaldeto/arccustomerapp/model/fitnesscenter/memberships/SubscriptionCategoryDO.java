/*
 * Holds a category id and name; MembershipPlansAdapter's category rows show only the name.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

/**
 * A subscription category.
 */
public class SubscriptionCategoryDO {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
