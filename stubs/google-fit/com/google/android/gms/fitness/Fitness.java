// Stand-in for Google Fit (play-services-fitness, not served here): a device's step history,
// not rebuilt. There is no step sensor here, so no steps are ever recorded.
// Hands out the recording and history clients and keeps the recording subscriptions.
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataType;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Fitness {
    /** Data types subscribed through any RecordingClient, shared by all clients. */
    static final Set<DataType> SUBSCRIPTIONS = Collections.synchronizedSet(new LinkedHashSet<>());

    private Fitness() {
    }

    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) {
        return new RecordingClient();
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }
}
