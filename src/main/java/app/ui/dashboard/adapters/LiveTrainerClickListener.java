/*
 * Handles a tap on a trainer tile. It reads the tile's Integer position tag, looks that trainer up
 * in the adapter's trainers list, and starts CommunityProfileActivity with the trainer's user id
 * and the type "Trainer".
 */
package app.ui.dashboard.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

/**
 * A tapped trainer tile (its tag is the position) opens that trainer's community profile.
 */
public class LiveTrainerClickListener implements View.OnClickListener {

    public final LiveTrainerAdapter2 adapter;

    public LiveTrainerClickListener(LiveTrainerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer that is still a valid index into trainers when the tap
        // happens. A null tag fails on unboxing.
        LiveTrainerDO trainer = adapter.trainers.get((int) v.getTag());
        Intent intent = new Intent(adapter.context, CommunityProfileActivity.class);
        intent.putExtra("profileUserId", trainer.getTrainerUserId());
        // This type is "Trainer"; TrainerClickListener sends "Customer" through the same extras.
        intent.putExtra("profileUserType", "Trainer");
        adapter.context.startActivity(intent);
    }
}
