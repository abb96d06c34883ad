/*
 * Sends the fitness-center requests for the signed-in member. The tag passed at construction is
 * used as className, which labels every ErrorResponse. Plan results go to listener, which must be
 * set before a plans response arrives, because the receiver reads it only then. Traffic,
 * free-trial and subscription results use the default receiver and are posted on EventBus.
 */
package app.network.fitnesscenter;

import android.content.Context;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.shared.listeners.HomeCardListener;
import app.utils.AppConstants;

/**
 * Fitness-center requests: traffic, plans (handed to listener), free trials and subscriptions.
 * Other results and failures (tagged with className) are posted on EventBus.
 */
public class FitnessCenterPresenter {

    /**
     * The field is static, so every new instance reassigns the one service that all instances
     * share.
     */
    public static ApiService apiService;
    public Context context;
    public String className;
    public HomeCardListener listener;

    public FitnessCenterPresenter(Context context) {
        // With no class name, errors carry an empty tag.
        this(context, "");
    }

    public FitnessCenterPresenter(Context context, String className) {
        this.context = context;
        this.className = className;
        apiService = ApiClient.create();
    }

    /**
     * The gym's traffic now.
     */
    public void loadActiveSubscription() {
        // This requests the gym's traffic for the signed-in member.
        apiService.getTraffic(AppConstants.AUTH_TOKEN, ApiClient.userId()).enqueue(new ApiCallback<>(className));
    }

    public void loadPlans(String trainerId, String categoryId) {
        // The lambda reads listener when the response arrives, not when the call is made.
        apiService.getPlans(AppConstants.AUTH_TOKEN, trainerId, categoryId)
                .enqueue(new ApiCallback<>(className, body -> listener.plansReceived(body)));
    }

    /**
     * The plans the member is subscribed to.
     */
    public void loadUserPlans(String userId, String categoryId, String trainerId) {
        apiService.getUserPlans(AppConstants.AUTH_TOKEN, userId, categoryId, trainerId)
                .enqueue(new ApiCallback<>(className, body -> listener.plansReceived(body)));
    }

    public void requestFreeTrial(String linkId, String linkSubId) {
        // The user id comes from the session prefs, so these calls always act for the signed-in
        // member.
        apiService.requestFreeTrial(AppConstants.AUTH_TOKEN, ApiClient.FORM, ApiClient.userId(), linkId, linkSubId)
                .enqueue(new ApiCallback<>(className));
    }

    public void addSubscription(String planId, String trainerId) {
        apiService.addSubscription(AppConstants.AUTH_TOKEN, ApiClient.FORM, ApiClient.userId(), planId, trainerId)
                .enqueue(new ApiCallback<>(className));
    }
}
