/*
 * Checks the path from the home quick-action grid to GoalListsActivity. tile() is static and takes
 * any AppTestBase: it launches its own DashboardActivity, finds the tile by its label in the
 * adapter's featureNames and returns the intent that the tap started. The test then launches the
 * goals screen with that same intent and checks its rows and its rebinding.
 */
package app;

import android.content.Intent;

import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.model.home.CustomerGoalListDO;
import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.ui.dashboard.adapters.FeatureListAdapter;
import app.ui.dashboard.adapters.GoalListAdapter;
import app.ui.home.HomeFragment;
import app.utils.ViewUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoalsTest extends AppTestBase {

    /** Taps the home quick-action tile with that label; the intent it starts. */
    static Intent tile(AppTestBase t, String label) {
        DashboardActivity d = t.launch(DashboardActivity.class);
        HomeFragment f = (HomeFragment) d.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> f.homePageData != null);
        idle();
        // The label's index in featureNames is used as the adapter position of the tile to click.
        int p = ((FeatureListAdapter) f.featuresRV.getAdapter()).featureNames.indexOf(label);
        f.featuresRV.findViewHolderForAdapterPosition(p).itemView.performClick();
        return shadowOf(d).getNextStartedActivity();
    }

    /** J25: the Fitness Goals tile opens the goals screen, which lists the member's goals; a recycled row given a goal with no name shows nothing. */
    @Test
    public void j25_fitnessGoalsTileListsGoals() {
        Intent i = tile(this, "Fitness Goals");
        assertEquals(GoalListsActivity.class.getName(), i.getComponent().getClassName());
        GoalListsActivity g = launch(Robolectric.buildActivity(GoalListsActivity.class, i));
        waitFor(() -> g.goalListRV.getAdapter() != null);
        idle();
        assertEquals(List.of("Lose 5 kg before March", "Logged On 05/11/2025", "Bench press 60 kg", "Logged On 20/11/2025",
                "Run 5 km in 30 minutes", "Logged On 02/12/2025"), visibleTexts(g.goalListRV));
        assertEquals(null, ViewUtils.loader);
        GoalListAdapter ad = (GoalListAdapter) g.goalListRV.getAdapter();
        // Goal 1 is replaced by one with an empty name and bound into the holder at position 0,
        // which already shows a goal, so both texts must be cleared rather than kept;
        // concatenating with "" turns the two CharSequences into one String.
        ad.goals.set(1, new Gson().fromJson("{goalName:''}", CustomerGoalListDO.CustomerGoalList.class));
        GoalListAdapter.GoalViewHolder h = (GoalListAdapter.GoalViewHolder) g.goalListRV.findViewHolderForAdapterPosition(0);
        ad.onBindViewHolder(h, 1);
        assertEquals("", h.goalLabel.getText() + "" + h.logDateLabel.getText());
    }
}
