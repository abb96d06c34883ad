// Stand-in for Google Fit (play-services-fitness, not served here): a device's step history,
// not rebuilt. There is no step sensor here, so no steps are ever recorded.
// Reads step totals: each data set holds one point whose steps are the sum of the recorded step
// samples in the range. The sample list is always empty, so every total is 0.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    private record StepSample(long timeMillis, int steps) {
    }

    /** The recorded step samples: no step sensor here, so always empty. */
    private static final List<StepSample> STEP_SAMPLES = Collections.emptyList();

    HistoryClient() {
    }

    /** Today's total (local midnight until now) for that type. */
    public Task<DataSet> readDailyTotal(DataType type) {
        Calendar day = Calendar.getInstance();
        long now = day.getTimeInMillis();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return Tasks.forResult(stepTotal(day.getTimeInMillis(), now));
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        Map<DataType, DataSet> sets = new HashMap<>();
        for (DataType type : request.getDataTypes()) {
            sets.put(type, stepTotal(start, end));
        }
        return Tasks.forResult(new DataReadResponse(sets));
    }

    /** One point holding the sum of the step samples in [start, end]. */
    private static DataSet stepTotal(long start, long end) {
        int steps = 0;
        for (StepSample s : STEP_SAMPLES) {
            if (s.timeMillis() >= start && s.timeMillis() <= end) {
                steps += s.steps();
            }
        }
        DataPoint point = new DataPoint(Map.of(Field.FIELD_STEPS, new Value(steps)));
        return new DataSet(List.of(point));
    }
}
