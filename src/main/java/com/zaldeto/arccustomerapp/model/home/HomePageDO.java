/*
 * Holds every home-screen section in private fields with getters only, so the rest of the app
 * reads it but cannot change it, and a field that was never set reads as null. Flags, counts and
 * times are all strings, lists are returned as the stored objects themselves, and nested static
 * classes carry the week, the last session, the campaign and the community card.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;

import java.util.List;

/**
 * The home screen's data, one field per section.
 */
public class HomePageDO {
    private String customerProfileId;
    /**
     * A string here, while AppApplication keeps a boolean under the same name; any conversion
     * happens outside this class.
     */
    private String isChildFormFilled;
    private String isOnlineSubscribed;
    private String showServiceAlert;
    /**
     * Counts like this one are strings; Integer.parseInt on them throws NumberFormatException for
     * null or non-digit text.
     */
    private String unReadNotifications;
    private List<Notifications> notifications;
    private List<SponsoredBlog> sponsoredFeed;
    private List<LiveSessionDO> liveSessions;
    private String profileMeterPercent;
    private String profileMeterMsg;
    private Campaign campaign;
    private String isCheckedIn;
    /**
     * The check-in time is text; turning it into a Date, e.g. with ViewUtils.parseDate, gives null
     * when it does not match the pattern.
     */
    private String checkInTime;
    private String checkedInId;
    private String checkinTimeFormated;
    private LastSessionDetails lastSessionDetailsObject;
    private String totalWorkoutTime;
    private String totalCheckins;
    private UserObject userObj;
    private List<LiveTrainerDO> allTrainerDOS;
    private List<String> notifIndicators;
    /**
     * These members use the community list's AllClient shape, while community.members below uses
     * CommunityMember, so the two member lists are not interchangeable.
     */
    private List<CommunityClientListDO.AllClient> memberList;
    private List<DailyTask> dailyCheckList;
    private String showBtnTransformation;
    private String transformationsImage;
    private String activitiesImage;
    private String canJoinBatch;
    /**
     * Reuses BatchList, so the booked and full flags can be changed through the returned objects.
     */
    private List<BatchList> batchListInfo;
    private Community community;

    public String getCustomerProfileId() {
        return customerProfileId;
    }

    public String getIsChildFormFilled() {
        return isChildFormFilled;
    }

    public String getIsOnlineSubscribed() {
        return isOnlineSubscribed;
    }

    public String getShowServiceAlert() {
        return showServiceAlert;
    }

    public String getUnReadNotifications() {
        return unReadNotifications;
    }

    /**
     * Returns the stored list itself, as every list getter here does, so a caller that edits it
     * changes this object.
     */
    public List<Notifications> getNotifications() {
        return notifications;
    }

    public List<SponsoredBlog> getSponsoredFeed() {
        return sponsoredFeed;
    }

    public List<LiveSessionDO> getLiveSessions() {
        return liveSessions;
    }

    public String getProfileMeterPercent() {
        return profileMeterPercent;
    }

    public String getProfileMeterMsg() {
        return profileMeterMsg;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckedInId() {
        return checkedInId;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    public LastSessionDetails getLastSessionDetailsObject() {
        return lastSessionDetailsObject;
    }

    public String getTotalWorkoutTime() {
        return totalWorkoutTime;
    }

    public String getTotalCheckins() {
        return totalCheckins;
    }

    public UserObject getUserObj() {
        return userObj;
    }

    public List<LiveTrainerDO> getAllTrainerDOS() {
        return allTrainerDOS;
    }

    public List<String> getNotifIndicators() {
        return notifIndicators;
    }

    public List<CommunityClientListDO.AllClient> getMemberList() {
        return memberList;
    }

    public List<DailyTask> getDailyCheckList() {
        return dailyCheckList;
    }

    public String getShowBtnTransformation() {
        return showBtnTransformation;
    }

    public String getTransformationsImage() {
        return transformationsImage;
    }

    public String getActivitiesImage() {
        return activitiesImage;
    }

    public String getCanJoinBatch() {
        return canJoinBatch;
    }

    public List<BatchList> getBatchListInfo() {
        return batchListInfo;
    }

    public Community getCommunity() {
        return community;
    }

    /**
     * The member's week: one entry per day, "1" when they worked out that day.
     */
    public static class UserObject {
        /**
         * ThisWeekActivityAdapter, given such a list, reads index 0 as Monday through 6 as Sunday;
         * a shorter list leaves the later days unmarked and entries past the seventh are never
         * shown.
         */
        private List<String> thisWeekActivity;

        public List<String> getThisWeekActivity() {
            return thisWeekActivity;
        }
    }

    /**
     * The member's last recorded workout.
     */
    public static class LastSessionDetails {
        private String date;
        private String bodypart;
        private String session;

        public String getDate() {
            return date;
        }

        public String getBodypart() {
            return bodypart;
        }

        public String getSession() {
            return session;
        }
    }

    /**
     * The running campaign and the member's points and rank in it.
     */
    public static class Campaign {
        private String campaignId;
        private String campaignName;
        private String image;
        private String buttonText;
        /**
         * Points and rank are strings; compare ranks numerically after parsing, since as text "10"
         * sorts before "2".
         */
        private String campaignPoint;
        private String campaignRank;

        public String getCampaignId() {
            return campaignId;
        }

        public String getCampaignName() {
            return campaignName;
        }

        public String getImage() {
            return image;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getCampaignPoint() {
            return campaignPoint;
        }

        public String getCampaignRank() {
            return campaignRank;
        }
    }

    /**
     * The community card.
     */
    public static class Community {
        private String bgImg;
        private String link;
        /**
         * Names and pictures only, unlike the memberList entries, which also carry a user id.
         */
        private List<CommunityMember> members;

        public String getBgImg() {
            return bgImg;
        }

        public String getLink() {
            return link;
        }

        public List<CommunityMember> getMembers() {
            return members;
        }
    }
}
