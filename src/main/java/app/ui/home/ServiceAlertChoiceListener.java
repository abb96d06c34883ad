package app.ui.home;

import app.utils.AlertCallback;

/**
 * The service question: Physiotherapy (choice 1) or Fitness training (choice 2) is sent as the
 * service alert; Physiotherapy also opens the assessment once the alert is stored.
 */
public class ServiceAlertChoiceListener implements AlertCallback {

    public final HomeFragment fragment;

    public ServiceAlertChoiceListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        fragment.serviceAlertShown = true;
        fragment.physioPending = true;
        HomeFragment.sendServiceAlert(fragment, 1);
    }

    @Override
    public void onNegative() {
        fragment.serviceAlertShown = true;
        HomeFragment.sendServiceAlert(fragment, 2);
    }
}
