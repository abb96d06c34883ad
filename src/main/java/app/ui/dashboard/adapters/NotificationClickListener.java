package app.ui.dashboard.adapters;

import android.view.View;

/**
 * A tapped notification card (its tag is the position) is handed to the adapter's callback.
 */
public class NotificationClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;

    public NotificationClickListener(NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onNotificationClicked((int) v.getTag());
    }
}
