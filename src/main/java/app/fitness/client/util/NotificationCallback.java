package app.fitness.client.util;

/**
 * Told which notification card was tapped.
 */
public interface NotificationCallback {

    void onNotificationClicked(int position);
}
