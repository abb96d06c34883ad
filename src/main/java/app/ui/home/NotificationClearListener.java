/*
 * Confirms the notification warning. Ok builds an intent for NotificationsActivity, stores it in
 * the fragment and starts it; Cancel does nothing.
 */
package app.ui.home;

import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;

import app.utils.AlertCallback;

/**
 * The "notifications will be cleared" warning: Ok opens the notification list, Cancel stays.
 */
public class NotificationClearListener implements AlertCallback {

    public final HomeFragment fragment;

    public NotificationClearListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        // The intent is kept in fragment.notificationIntent so the fragment can refer to it after
        // the start.
        fragment.notificationIntent = new Intent(fragment.getActivity(), NotificationsActivity.class);
        fragment.startActivity(fragment.notificationIntent);
    }

    @Override
    public void onNegative() {
    }
}
