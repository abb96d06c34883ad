/*
 * Handles taps on a live session's join button. It reads the row position from the button's tag,
 * looks up the session in the adapter's current list and, only if the session is still active,
 * opens a Yes/No confirmation. The dialog's callback gets the host and the session's id, room,
 * name and external link.
 */
package app.ui.dashboard.adapters;

import android.view.View;

import com.zaldeto.arccustomerapp.model.home.LiveSessionDO;

import app.ui.home.JoinAlertCallback;
import app.ui.home.LiveSessionHost;
import app.utils.ViewUtils;

public class LiveSessionClickListener implements View.OnClickListener{

    public final LiveSessionAdapter adapter;

    public LiveSessionClickListener(LiveSessionAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        LiveSessionDO session = adapter.sessions.get(position);
        // The active flag is checked again at tap time against the list, so a session marked
        // inactive since the bind ignores the tap.
        if(session.getIsSessionActive()!=null &&  session.getIsSessionActive().equals("1")) {
            LiveSessionHost host = adapter.callback;
            String roomName = session.getRoomName();
            String sessionName = session.getSessionName();
            String liveSessionId = session.getLiveSessionId();
            String externalLink = session.getExternalLink();
            // ask for confirmation before joining the session
            ViewUtils.showConfirmDialog(host.fragment.getActivity(), "Are you sure about joining this live session?", "Alert", "Yes", "No",
                    new JoinAlertCallback(host, liveSessionId, roomName, sessionName, externalLink));
        }
    }
}
