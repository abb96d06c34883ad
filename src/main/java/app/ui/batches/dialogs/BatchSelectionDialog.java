package app.ui.batches.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.ydl.fitnessgym.R;

import java.util.ArrayList;

import app.network.fitnesscenter.BatchJoinListener;
import app.utils.ViewUtils;

/**
 * Lists the gym's batches to join. Booked and full batches are marked so and can't be chosen;
 * choosing another one asks the parent fragment to join it and closes the dialog.
 */
public class BatchSelectionDialog extends DialogFragment {

    /**
     * The batches to list, set by the opener just before show().
     */
    public static ArrayList<BatchList> batchList;
    /**
     * Set by the home screen when it opens the dialog.
     */
    public static boolean isFromHome;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_batch_selection, container, false);
        LinearLayout rows = view.findViewById(R.id.batchRows);
        for (final BatchList batch : batchList) {
            View row = inflater.inflate(R.layout.batch_selection_item, rows, false);
            ((TextView) row.findViewById(R.id.batchName)).setText(batch.getBatchName());
            ((TextView) row.findViewById(R.id.batchTiming)).setText(batch.getBatchTiming());
            TextView status = row.findViewById(R.id.batchStatus);
            if ("1".equals(batch.getBatchBooked()) || "1".equals(batch.getBatchFull())) {
                status.setText("1".equals(batch.getBatchBooked()) ? "Booked" : "Full");
                row.setEnabled(false);
                row.setAlpha(0.5f);
            } else {
                ViewUtils.hide(status);
                row.setOnClickListener(v -> {
                    ((BatchSelectionListener) getParentFragment()).joinBatch(batch.getBatchId());
                    dismiss();
                });
            }
            rows.addView(row);
        }
        return view;
    }

    /**
     * The fragment that opens this dialog and joins the chosen batch.
     */
    public interface BatchSelectionListener extends BatchJoinListener {
    }
}
