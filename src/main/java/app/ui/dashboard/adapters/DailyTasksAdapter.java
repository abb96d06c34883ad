/*
 * Binds each DailyTask to a daily_task_item row holding one check box. The box's text is the task
 * name, and its checked state comes from the task's completion string. The style is applied when
 * the holder is made, and binding errors are logged.
 */
package app.ui.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.DailyTask;
import com.ydl.fitnessgym.R;

import java.util.List;

import app.utils.ErrorLogger;
import app.utils.ViewUtils;

/**
 * Today's checklist: one read-only check box per task, ticked when the task is done ("1").
 */
public class DailyTasksAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<DailyTask> tasks;

    public DailyTasksAdapter(Context context, List<DailyTask> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(LayoutInflater.from(context).inflate(R.layout.daily_task_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder viewHolder = (TaskViewHolder) holder;
        try {
            DailyTask task = tasks.get(position);
            viewHolder.task.setText(task.getTaskName());
            // Only the exact string "1" ticks the box; null, "0", "true" or " 1" leave it
            // unticked. Because the state is set on every bind, recycled rows never carry over an
            // earlier tick.
            viewHolder.task.setChecked("1".equals(task.getIsCompleted()));
        } catch (Exception e) {
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public CheckBox task;

        public TaskViewHolder(View itemView) {
            super(itemView);
            task = itemView.findViewById(R.id.taskCheck);
            // The style is applied once per holder rather than on each bind.
            ViewUtils.applyBodyStyle(context, task);
        }
    }
}
