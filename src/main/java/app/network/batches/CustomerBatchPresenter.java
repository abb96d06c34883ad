package app.network.batches;

import android.content.Context;

import app.network.ApiClient;
import app.network.ApiService;

/**
 * Holds the ApiService for batch joins; the caller enqueues with a CustomerBatchCallback.
 */
public class CustomerBatchPresenter {

    public static ApiService apiService;
    public Context context;

    public CustomerBatchPresenter(Context context) {
        this.context = context;
        apiService = ApiClient.create();
    }
}
