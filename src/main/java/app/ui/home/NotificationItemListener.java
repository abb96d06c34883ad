/*
 * Forwards a notification card's position unchanged to HomeFragment.openNotificationLink, the same
 * path the ticker's NotificationClickListener takes.
 */
package app.ui.home;

import app.fitness.client.util.NotificationCallback;

/**
 * A tapped notification card opens that notification's link.
 */
public class NotificationItemListener implements NotificationCallback {

    public final HomeFragment fragment;

    public NotificationItemListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotificationClicked(int position) {
        fragment.openNotificationLink(position);
    }
}
