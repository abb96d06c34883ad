package app.network.home;

import android.content.Context;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.utils.AppConstants;

/**
 * Home requests: the home payload, the live trainers, checkout, the step log and the goals.
 * Results and failures (tagged with className) are posted on EventBus.
 */
public class ServiceAlertPresenter {

    public static ApiService apiService;
    public Context context;
    public String className;

    public ServiceAlertPresenter(Context context) {
        this(context, "");
    }

    public ServiceAlertPresenter(Context context, String className) {
        this.context = context;
        this.className = className;
        apiService = ApiClient.create();
    }

    public void fetchHome() {
        apiService.getHome(AppConstants.AUTH_TOKEN, ApiClient.userId()).enqueue(new ApiCallback<>(className));
    }

    /**
     * The gym's live trainers, posted as a List.
     */
    public void loadServiceAlerts() {
        apiService.getLiveTrainers(AppConstants.AUTH_TOKEN, ApiClient.userId()).enqueue(new ApiCallback<>(className));
    }

    public void checkout(String checkInId) {
        apiService.checkout(AppConstants.AUTH_TOKEN, ApiClient.FORM, ApiClient.userId(), checkInId)
                .enqueue(new ApiCallback<>(className));
    }

    /**
     * logDate is dd/MM/yyyy; the day's stored steps are replaced.
     */
    public void logSteps(String logDate, int steps) {
        apiService.logSteps(AppConstants.AUTH_TOKEN, ApiClient.FORM, ApiClient.userId(), logDate, steps)
                .enqueue(new ApiCallback<>(className));
    }

    public void loadGoals(String userId) {
        apiService.getGoals(AppConstants.AUTH_TOKEN, userId).enqueue(new ApiCallback<>(className));
    }
}
