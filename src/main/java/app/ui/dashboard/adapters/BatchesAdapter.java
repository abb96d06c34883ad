/*
 * Shows the member's batches as rows of name and timing. Each bind stores the batch in the row
 * container's tag and sets the shared listener as its click handler, so a tap hands the listener
 * the view whose tag is the batch. The adapter keeps the caller's list by reference, so its size
 * is the row count. Any exception during a bind is logged, and the row stays as far as it got.
 */
package app.ui.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.ydl.fitnessgym.R;

import java.util.List;

import app.ui.home.BatchSelectListener;
import app.utils.ErrorLogger;
import app.utils.ViewUtils;

/**
 * The member's batches on the home screen: name and timing per row; a tapped row (its tag is the
 * batch) goes to the select listener.
 */
public class BatchesAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<BatchList> batches;
    public BatchSelectListener listener;

    public BatchesAdapter(Context context, List<BatchList> batches, BatchSelectListener listener) {
        this.context = context;
        this.batches = batches;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // batches must be non-null, because its size is read directly.
        return batches.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BatchViewHolder(LayoutInflater.from(context).inflate(R.layout.home_batch_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BatchViewHolder viewHolder = (BatchViewHolder) holder;
        try {
            BatchList batch = batches.get(position);
            viewHolder.name.setText(batch.getBatchName());
            viewHolder.timing.setText(batch.getBatchTiming());
            // The tag is set again on each bind so that a recycled row never carries the previous
            // batch.
            viewHolder.container.setTag(batch);
            // BatchSelectListener is passed to setOnClickListener, so it must be a
            // View.OnClickListener.
            viewHolder.container.setOnClickListener(listener);
        } catch (Exception e) {
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    public class BatchViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView name, timing;

        public BatchViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            name = itemView.findViewById(R.id.batchName);
            timing = itemView.findViewById(R.id.batchTiming);
            // The label style is applied once per holder and only to the name; the timing keeps
            // its layout style.
            ViewUtils.applyLabelStyle(context, name);
        }
    }
}
