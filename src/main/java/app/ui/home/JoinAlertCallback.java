/*
 * Carries one live session's details into the join confirmation. Yes opens the external link with
 * ACTION_VIEW, started from the host's fragment; No does nothing.
 */
package app.ui.home;

import android.content.Intent;
import android.net.Uri;

import app.utils.AlertCallback;

/**
 * The "join this live session?" confirmation: Yes opens the session's external link with the
 * session's id, room and name; No stays.
 */
public class JoinAlertCallback implements AlertCallback {

    public final LiveSessionHost host;
    public final String liveSessionId, roomName, sessionName, externalLink;

    public JoinAlertCallback(LiveSessionHost host, String liveSessionId, String roomName, String sessionName, String externalLink) {
        this.host = host;
        this.liveSessionId = liveSessionId;
        this.roomName = roomName;
        this.sessionName = sessionName;
        this.externalLink = externalLink;
    }

    @Override
    public void onPositive() {
        // A null or empty link makes Yes do nothing, so the dialog simply closes.
        if (externalLink != null && !externalLink.equals("")) {
            // The extras travel with the view intent to whatever app handles the URI.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalLink));
            intent.putExtra("liveSessionId", liveSessionId);
            intent.putExtra("roomName", roomName);
            intent.putExtra("sessionName", sessionName);
            // host.fragment must already be set when Yes is tapped.
            host.fragment.startActivity(intent);
        }
    }

    @Override
    public void onNegative() {
    }
}
