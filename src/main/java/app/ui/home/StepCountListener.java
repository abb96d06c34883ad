/*
 * Runs after the step-recording subscription succeeds. It asks Google Fit's history client for
 * today's daily total of step deltas, sums the steps field over the returned points, and writes
 * the count into the fragment's stepCountTxt.
 */
package app.ui.home;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnSuccessListener;

import app.utils.ErrorLogger;

/**
 * Once the step recording subscription succeeds, reads today's step total from Google Fit and
 * shows it in stepCountTxt.
 */
public class StepCountListener implements OnSuccessListener<Void> {

    public final HomeFragment fragment;

    public StepCountListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void unused) {
        try {
            // The read uses the last signed-in account and has only a success listener, so a
            // failed read leaves stepCountTxt unchanged.
            Fitness.getHistoryClient(fragment.getActivity(), GoogleSignIn.getLastSignedInAccount(fragment.getActivity()))
                    .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                    .addOnSuccessListener(dataSet -> {
                        // An empty data set shows "0".
                        int steps = 0;
                        for (DataPoint point : dataSet.getDataPoints()) {
                            steps += point.getValue(Field.FIELD_STEPS).asInt();
                        }
                        fragment.stepCountTxt.setText(String.valueOf(steps));
                    });
        } catch (Exception e) {
            // Only synchronous failures are logged; an exception inside the success lambda is not
            // caught here.
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }
}
