/*
 * Shows one analysis row per BodyPartSession. Each bind reads the session at that position and
 * sets the colour swatch, the name and the session count. The adapter keeps the caller's list by
 * reference, so the list's size is the row count, and a change to the list shows only after the
 * adapter is notified.
 */
package app.client.core.ui.dashboard.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.ydl.fitnessgym.R;

import java.util.List;

/**
 * One row per body part of the analysis: its chart colour, its name and its session count.
 */
public class BodyPartAdapter extends RecyclerView.Adapter<BodyPartAdapter.ViewHolder> {

    public Context context;
    public List<WorkoutReportDO.BodyPartSession> rows;
    public String period, screenType;

    public BodyPartAdapter(Context context, List<WorkoutReportDO.BodyPartSession> rows, String period, String screenType) {
        this.context = context;
        this.rows = rows;
        this.period = period;
        this.screenType = screenType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.analysis_body_part_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WorkoutReportDO.BodyPartSession row = rows.get(position);
        // The colour code goes straight to setBackgroundColor, so it must be a packed ARGB int,
        // not a colour resource id.
        holder.colorView.setBackgroundColor(row.getColorCode());
        holder.nameText.setText(row.getBodyPartName());
        // The count is joined to the text as it is, so 12 shows "12 sessions".
        holder.sessionsText.setText(row.getCustomerSessions() + " sessions");
    }

    @Override
    public int getItemCount() {
        // The rows list must be non-null, because its size is read directly.
        return rows.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View colorView;
        public TextView nameText, sessionsText;

        public ViewHolder(View view) {
            super(view);
            colorView = view.findViewById(R.id.bodyPartColorView);
            nameText = view.findViewById(R.id.bodyPartNameTxt);
            // Views are looked up once per holder, and each bind then only sets their contents.
            sessionsText = view.findViewById(R.id.bodyPartSessionsTxt);
        }
    }
}
