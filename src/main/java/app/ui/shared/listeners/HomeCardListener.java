package app.ui.shared.listeners;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipListDO;

/**
 * The home screen's membership card: plans arrive here, and other screens ask it to reload the
 * member's own plans.
 */
public interface HomeCardListener {

    void plansReceived(MembershipListDO mldo);

    void refreshPlans(String value);
}
