/*
 * Shows a seven-cell week strip: each row gets its day letter by position and is marked when the
 * weekDays entry at that position is "1". The row count stays seven whatever the list holds, so a
 * short list leaves the later days unmarked.
 */
package app.ui.profile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitnessgym.R;

import java.util.List;

import app.utils.ErrorLogger;

/**
 * This week's activity: seven day cells, Monday to Sunday, each marked (activated) when that
 * day's entry is "1", i.e. the member worked out.
 */
public class ThisWeekActivityAdapter extends RecyclerView.Adapter {

    /**
     * Looked up by position, so letters repeat; only the index tells Tuesday from Thursday.
     */
    public static final String[] DAYS = {"M", "T", "W", "T", "F", "S", "S"};
    public Context context;
    /**
     * True on the profile screen, false on the home card.
     */
    public boolean isProfileScreen;
    public List<String> weekDays;

    public ThisWeekActivityAdapter(Context context, boolean isProfileScreen, List<String> weekDays) {
        this.context = context;
        this.isProfileScreen = isProfileScreen;
        this.weekDays = weekDays;
    }

    @Override
    public int getItemCount() {
        return DAYS.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(context).inflate(R.layout.this_week_day_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder viewHolder = (DayViewHolder) holder;
        viewHolder.day.setText(DAYS[position]);
        boolean worked = false;
        try {
            // Calling equals on the constant makes a null entry count as unmarked; a null list
            // throws here, is logged, and leaves the day unmarked.
            worked = position < weekDays.size() && "1".equals(weekDays.get(position));
        } catch (Exception e) {
            ErrorLogger.log(e.getLocalizedMessage());
        }
        // Both the state and the colour are set on every bind, marked or not, so a reused cell
        // drops the previous day's look.
        viewHolder.day.setActivated(worked);
        viewHolder.day.setTextColor(worked ? Color.WHITE : Color.parseColor("#424242"));
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        public TextView day;

        public DayViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.dayLbl);
        }
    }
}
