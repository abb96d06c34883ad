/*
 * Fills a RecyclerView with one row per customer goal, showing the goal name and a "Logged On"
 * line built from its record date. onCreateViewHolder inflates each row and builds a
 * GoalViewHolder, which looks up the two labels once and styles the goal label. onBindViewHolder
 * then reads the goal at the given position from the list passed to the constructor.
 */
package app.ui.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.CustomerGoalListDO;
import com.ydl.fitnessgym.R;

import java.util.ArrayList;

import app.utils.ViewUtils;

public class GoalListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The adapter keeps the caller's list rather than copying it, and getItemCount reads its size
     * on every call.
     */
    public ArrayList<CustomerGoalListDO.CustomerGoalList> goals;

    public GoalListAdapter(Context context, ArrayList<CustomerGoalListDO.CustomerGoalList> goals) {
        this.context = context;
        this.goals = goals;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns a GoalViewHolder.
        final GoalViewHolder viewHolder = (GoalViewHolder)holder;
        // Name and date are set only when the goal name is not empty. Otherwise the row's text
        // views are cleared, so a recycled row shows nothing of its previous goal.
        if(!goals.get(position).getGoalName().equalsIgnoreCase("")){
            viewHolder.goalLabel.setText(goals.get(position).getGoalName());
            viewHolder.logDateLabel.setText("Logged On " + goals.get(position).getRecordDate());
        } else {
            viewHolder.goalLabel.setText("");
            viewHolder.logDateLabel.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.goal_list_item, parent, false);
        return new GoalViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }

    /**
     * The holder is an inner class so its constructor can use the adapter's context to style the
     * goal label.
     */
    public class GoalViewHolder extends RecyclerView.ViewHolder {

        public TextView goalLabel, logDateLabel;

        public GoalViewHolder(View view) {
            super(view);
            goalLabel = view.findViewById(R.id.goalL);
            logDateLabel = view.findViewById(R.id.logDateL);
            ViewUtils.applyLabelStyle(context, goalLabel);
        }
    }
}
