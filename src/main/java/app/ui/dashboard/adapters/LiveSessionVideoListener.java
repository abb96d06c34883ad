package app.ui.dashboard.adapters;

/**
 * A tapped session picture (its tag is the position) asks to join an active session, as the join
 * button does.
 */
public class LiveSessionVideoListener extends LiveSessionClickListener {

    public LiveSessionVideoListener(LiveSessionAdapter adapter) {
        super(adapter);
    }
}
