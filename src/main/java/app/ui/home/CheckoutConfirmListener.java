package app.ui.home;

import com.zaldeto.arccustomerapp.application.AppApplication;

import app.network.home.ServiceAlertPresenter;
import app.utils.AlertCallback;
import app.utils.ViewUtils;

/**
 * The checkout confirmation: Yes checks out the current check-in (answer: HomeFragment.onCheckout),
 * No stays checked in.
 */
public class CheckoutConfirmListener implements AlertCallback {

    public final HomeFragment fragment;

    public CheckoutConfirmListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        ViewUtils.showLoader(fragment.getActivity());
        new ServiceAlertPresenter(fragment.getActivity()).checkout(AppApplication.checkInId);
    }

    @Override
    public void onNegative() {
    }
}
