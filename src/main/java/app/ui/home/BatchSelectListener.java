package app.ui.home;

import android.view.View;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;

import app.utils.ViewUtils;

/**
 * A tapped row of my batches (its tag is the batch) shows that batch's name and timing.
 */
public class BatchSelectListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public BatchSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BatchList batch = (BatchList) v.getTag();
        ViewUtils.showAlert(fragment.getContext(), "Timing: " + batch.getBatchTiming(), batch.getBatchName());
    }
}
