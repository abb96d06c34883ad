package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.GymClientListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

/**
 * A member row of the bottom sheet (its tag is the member) opens that member's community profile.
 */
public class ClientSelectListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public ClientSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GymClientListDO.AllClient client = (GymClientListDO.AllClient) v.getTag();
        Intent intent = new Intent(fragment.getContext(), CommunityProfileActivity.class);
        intent.putExtra("profileUserId", client.getClientUserId());
        intent.putExtra("profileUserType", "Customer");
        fragment.startActivity(intent);
    }
}
