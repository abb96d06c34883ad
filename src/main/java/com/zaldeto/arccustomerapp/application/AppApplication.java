package com.zaldeto.arccustomerapp.application;

import android.app.Application;

import java.util.Date;

import app.utils.SessionPrefs;

/**
 * The Application class. It sets up SessionPrefs and holds the app-wide state that the screens
 * read and write: the check-in state, the member's trainer and category, the feature switches
 * (on unless the gym turns them off) and the modes (off unless the member's plan sets them).
 */
public class AppApplication extends Application {

    //check-in state
    public static boolean isCheckedIn = false, isCheckedOut = false, isWorkoutRunning = false;
    public static Date checkInTime;
    public static String checkInId = "", workoutSessionId = "", sessionRecorded = "";

    //member
    public static String trainerId = "", categoryId = "";
    public static boolean isChildFormFilled = false, isOnlineSubscribed = false,
            hasAssignedTrainer = false, hasUpgradedMembership = false;

    //modes
    public static boolean isWorkoutOnlyMode = false, isSignUpMember = false, calorieToolOnly = false;

    //feature switches
    public static boolean isTrafficEnabled = true, isServiceAlertEnabled = true, isTrainerChangeEnabled = true,
            isOffersEnabled = true, isWorkoutPlanEnabled = true, isWorkoutAnalysisEnabled = true,
            isCardioAnalysisEnabled = true, isProgramsEnabled = true, isDietPlanEnabled = true,
            isRecipesEnabled = true, isCommunityEnabled = true, isBatchesEnabled = true;

    /**
     * The one package that asks before the notification list clears the home notifications, and
     * that shows the free-trial prompt. It is none of this app's packages.
     */
    public static String notificationWarningPackage = "com.example.freetrialgym";

    @Override
    public void onCreate() {
        super.onCreate();
        SessionPrefs.init(this);
    }
}
