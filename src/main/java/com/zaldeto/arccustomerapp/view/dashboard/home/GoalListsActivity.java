/*
 * Shows the member's goals in a vertical list. Each onStart registers with the default EventBus,
 * shows the loader and asks ServiceAlertPresenter for the goals of the stored user id. A
 * CustomerGoalListDO event hides the loader and installs a new adapter. An ErrorResponse hides the
 * loader only when it is tagged with this class's name. onStop unregisters, so answers that arrive
 * while the screen is stopped are not delivered here.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitnessgym.R;
import com.zaldeto.arccustomerapp.model.home.CustomerGoalListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.network.home.ServiceAlertPresenter;
import app.ui.dashboard.adapters.GoalListAdapter;
import app.utils.ErrorLogger;
import app.utils.SessionPrefs;
import app.utils.ViewUtils;

/**
 * Lists the member's fitness goals, loaded each time the screen starts.
 */
public class GoalListsActivity extends AppCompatActivity {

    public RecyclerView goalListRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_lists);
        goalListRV = findViewById(R.id.goalListRV);
        goalListRV.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        ViewUtils.showLoader(this);
        // The class name is the tag that comes back on a failure, which onError compares; the user
        // id falls back to "" when none is stored.
        new ServiceAlertPresenter(this, GoalListsActivity.class.getName())
                .loadGoals(SessionPrefs.getInstance().getString(SessionPrefs.USER_ID, ""));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(CustomerGoalListDO goals) {
        ViewUtils.hideLoader(this);
        // A failure while building the adapter is only logged, and the list keeps its previous
        // adapter.
        try {
            goalListRV.setAdapter(new GoalListAdapter(this, goals.getCustomerGoalList()));
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onError(ErrorResponse response) {
        // Errors from other screens' requests also reach this subscriber, so without this check
        // they would hide this screen's loader.
        if (response.getClassName().equals(GoalListsActivity.class.getName())) {
            ViewUtils.hideLoader(this);
        }
    }
}
