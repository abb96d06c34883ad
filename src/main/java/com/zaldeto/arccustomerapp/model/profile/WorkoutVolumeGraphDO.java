/*
 * Paged answer for exercise graphs. volumeGraphs holds this page's exercises and totalCount the
 * overall number, so a caller can tell whether more pages remain. Each VolumeGraph carries a name,
 * a personal-record string, a body-weight flag and its dated points.
 */
package com.zaldeto.arccustomerapp.model.profile;

import java.util.List;

/**
 * One page of exercise volume graphs and how many there are in all.
 */
public class WorkoutVolumeGraphDO {
    private List<VolumeGraph> volumeGraphs;
    /**
     * A string, so it must be parsed before it is compared with a list size.
     */
    private String totalCount;

    public List<VolumeGraph> getVolumeGraphs() {
        return volumeGraphs;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * One exercise's graph.
     */
    public static class VolumeGraph {
        private String name;
        /**
         * Text; the tests show an empty value hides the record line and a missing name falls back
         * to a default.
         */
        private String pr;
        /**
         * The tests mark a bodyweight exercise with "1"; its markers then lead with the reps.
         */
        private String isBodyWeight;
        private List<VolumeGraphValues> volumeGraphValues;

        public String getName() {
            return name;
        }

        public String getPr() {
            return pr;
        }

        public String getIsBodyWeight() {
            return isBodyWeight;
        }

        public List<VolumeGraphValues> getVolumeGraphValues() {
            return volumeGraphValues;
        }

        /**
         * Best set of one day: reps, weight and the day (dd/MM/yyyy).
         */
        public static class VolumeGraphValues {
            private Integer reps;
            /**
             * Null when a point has no weight, as for a set logged with reps only.
             */
            private Float value;
            private String recordDate;

            public Integer getReps() {
                return reps;
            }

            public Float getValue() {
                return value;
            }

            public String getRecordDate() {
                return recordDate;
            }
        }
    }
}
