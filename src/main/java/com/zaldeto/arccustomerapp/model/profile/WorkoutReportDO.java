/*
 * Report of workout figures per body part. The analysis test builds it with Gson from an object
 * holding a bodyPartSession array, so each JSON row becomes one BodyPartSession.
 */
package com.zaldeto.arccustomerapp.model.profile;

import java.util.List;

/**
 * Sessions, sets, reps and volume per body part.
 */
public class WorkoutReportDO {
    /**
     * Stays null when the answer has no bodyPartSession key, so readers must check it before
     * iterating.
     */
    private List<BodyPartSession> bodyPartSession;

    public List<BodyPartSession> getBodyPartSession() {
        return bodyPartSession;
    }

    /**
     * Figures of one body part (on the cardio screen: sets are calories, reps hours, volume km).
     */
    public static class BodyPartSession {
        private String bodyPartId;
        private String bodyPartName;
        /**
         * Wrapper types let a missing or JSON-null figure stay null instead of 0, so readers must
         * handle null before unboxing.
         */
        private Integer customerSessions;
        private Float totalSets;
        private Float totalReps;
        private Float totalVolume;
        /**
         * Primitive and the only field with a setter, so it reads 0 until some caller assigns a
         * colour after loading.
         */
        private int colorCode;

        public String getBodyPartId() {
            return bodyPartId;
        }

        public String getBodyPartName() {
            return bodyPartName;
        }

        public Integer getCustomerSessions() {
            return customerSessions;
        }

        public Float getTotalSets() {
            return totalSets;
        }

        public Float getTotalReps() {
            return totalReps;
        }

        public Float getTotalVolume() {
            return totalVolume;
        }

        public int getColorCode() {
            return colorCode;
        }

        public void setColorCode(int colorCode) {
            this.colorCode = colorCode;
        }
    }
}
