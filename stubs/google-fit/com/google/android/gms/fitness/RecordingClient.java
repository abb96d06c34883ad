// Stand-in for Google Fit (play-services-fitness, not served here): a device's step history,
// not rebuilt. There is no step sensor here, so no steps are ever recorded.
// Subscribing only records the data type in Fitness; nothing is sampled.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecordingClient {
    RecordingClient() {
    }

    public Task<Void> subscribe(DataType type) {
        Fitness.SUBSCRIPTIONS.add(type);
        return Tasks.forResult(null);
    }
}
