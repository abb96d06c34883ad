package app.ui.dashboard.adapters;

import android.view.View;

import com.zaldeto.arccustomerapp.model.home.LiveSessionDO;

import app.ui.home.JoinAlertCallback;
import app.ui.home.LiveSessionHost;
import app.utils.ViewUtils;

/**
 * A tapped session picture (its tag is the position) asks to join an active session, as the join
 * button does.
 */
public class LiveSessionVideoListener implements View.OnClickListener {

    public final LiveSessionAdapter adapter;

    public LiveSessionVideoListener(LiveSessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        LiveSessionDO session = adapter.sessions.get((int) v.getTag());
        if (session.getIsSessionActive() != null && session.getIsSessionActive().equals("1")) {
            LiveSessionHost host = adapter.callback;
            ViewUtils.showConfirmDialog(host.fragment.getActivity(), "Are you sure about joining this live session?", "Alert", "Yes", "No",
                    new JoinAlertCallback(host, session.getLiveSessionId(), session.getRoomName(), session.getSessionName(), session.getExternalLink()));
        }
    }
}
