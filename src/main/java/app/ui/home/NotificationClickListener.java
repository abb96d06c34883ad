package app.ui.home;

import android.view.View;

/**
 * A tapped ticker notification (its tag is its index in the notification list) opens its link.
 */
public class NotificationClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public NotificationClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openNotificationLink((int) v.getTag());
    }
}
