package com.zaldeto.arccustomerapp.model.home;

import java.util.ArrayList;

/**
 * The customer's fitness goals.
 */
public class CustomerGoalListDO {
    private ArrayList<CustomerGoalList> customerGoalList;

    public ArrayList<CustomerGoalList> getCustomerGoalList() {
        return customerGoalList;
    }

    /**
     * One goal and the date it was logged.
     */
    public static class CustomerGoalList {
        private String goalName;
        private String recordDate;

        public String getGoalName() {
            return goalName;
        }

        public String getRecordDate() {
            return recordDate;
        }
    }
}
