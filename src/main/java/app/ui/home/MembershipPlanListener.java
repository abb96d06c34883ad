package app.ui.home;

import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipListDO;

import app.network.fitnesscenter.FitnessCenterPresenter;
import app.utils.ViewUtils;

/**
 * A tapped plan row (its tag is the plan): remembers the plan for the summary screen and asks for
 * the subscription; the answer arrives in HomeFragment.subscriptionAdded.
 */
public class MembershipPlanListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public MembershipPlanListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MembershipListDO.MembershipPlan plan = (MembershipListDO.MembershipPlan) v.getTag();
        fragment.selectedPlanId = plan.getPlanId();
        fragment.selectedPlanTitle = plan.getPlanTitle();
        ViewUtils.showLoader(fragment.getContext());
        new FitnessCenterPresenter(fragment.getContext()).addSubscription(plan.getPlanId(), AppApplication.trainerId);
    }
}
