/*
 * Answers the step-log date picker. It settles on a dd/MM/yyyy date, builds a Google Fit read of
 * step deltas covering that one day, and sums them when the read succeeds. It then shows a loader
 * and sends the date and total through ServiceAlertPresenter.logSteps. The reply is handled
 * elsewhere.
 */
package app.ui.home;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.dialogs.DateSelectorDialog;
import app.network.home.ServiceAlertPresenter;
import app.utils.ErrorLogger;
import app.utils.ViewUtils;

/**
 * The step-log date picker's answer: reads that day's steps from Google Fit and sends them as the
 * day's step log; the answer arrives as a LogSetepDO.
 */
public class DatePickedListener implements DateSelectorDialog.DateSelectedListener {

    public final HomeFragment fragment;
    /**
     * dd/MM/yyyy; the day logged when the picker hands back no date.
     */
    public String date;

    public DatePickedListener(HomeFragment fragment, String date) {
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public void onDateSelected(String pickedDate) {
        try {
            // A non-empty pick replaces the stored date and stays stored for later calls; null or
            // "" keeps the previous one.
            if (pickedDate != null && !pickedDate.equals("")) {
                date = pickedDate;
            }
            // The date is copied into a final local so the asynchronous callback sends the date
            // that was actually read.
            final String logDate = date;
            Calendar day = Calendar.getInstance();
            // The range starts at the parsed instant and ends 1 ms before the same time one
            // calendar day later. For example, 05/03 00:00:00.000 runs to 23:59:59.999. Adding
            // DAY_OF_YEAR rolls 31/12 into the next year.
            day.setTime(ViewUtils.parseDate(logDate, "dd/MM/yyyy"));
            long start = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_YEAR, 1);
            DataReadRequest request = new DataReadRequest.Builder()
                    .read(DataType.TYPE_STEP_COUNT_DELTA)
                    .setTimeRange(start, day.getTimeInMillis() - 1, TimeUnit.MILLISECONDS)
                    .build();
            // The read uses the last signed-in Google account and has only a success listener, so
            // a failed read sends nothing and logs nothing.
            Fitness.getHistoryClient(fragment.getActivity(), GoogleSignIn.getLastSignedInAccount(fragment.getActivity()))
                    .readData(request)
                    .addOnSuccessListener(response -> {
                        // A day with no data points still sends 0 steps.
                        int steps = 0;
                        DataSet dataSet = response.getDataSet(DataType.TYPE_STEP_COUNT_DELTA);
                        for (DataPoint point : dataSet.getDataPoints()) {
                            steps += point.getValue(Field.FIELD_STEPS).asInt();
                        }
                        // The loader only appears once the Fit read has succeeded, just before the
                        // request.
                        ViewUtils.showLoader(fragment.getActivity());
                        new ServiceAlertPresenter(fragment.getActivity()).logSteps(logDate, steps);
                    });
        } catch (Exception e) {
            // Only synchronous failures are caught here, such as parsing or building the request;
            // exceptions thrown inside the success lambda are not.
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }
}
