/*
 * Handles a tap on a gold member tile. It reads the tile's Integer position tag, indexes
 * LiveTrainerAdapter.clients with it, and opens CommunityProfileActivity for that client's user id
 * as a "Customer".
 */
package app.ui.dashboard.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

/**
 * A tapped gold member tile (its tag is the position) opens that member's community profile.
 */
public class TrainerClickListener implements View.OnClickListener {

    public final LiveTrainerAdapter adapter;

    public TrainerClickListener(LiveTrainerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer index that is valid in clients when the tap happens. The
        // position is read at tap time, not when the tile was bound.
        CommunityClientListDO.AllClient client = adapter.clients.get((int) v.getTag());
        Intent intent = new Intent(adapter.context, CommunityProfileActivity.class);
        intent.putExtra("profileUserId", client.getClientUserId());
        // Same extras as LiveTrainerClickListener, with the type "Customer" instead of "Trainer".
        intent.putExtra("profileUserType", "Customer");
        adapter.context.startActivity(intent);
    }
}
