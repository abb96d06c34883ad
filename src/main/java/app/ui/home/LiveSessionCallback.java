package app.ui.home;

/**
 * The live session host that HomeFragment hands to its LiveSessionAdapter.
 */
public class LiveSessionCallback extends LiveSessionHost {

    public LiveSessionCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
