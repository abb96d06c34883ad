/*
 * Sends the member's report requests through the shared ApiService and hands each call an
 * ApiCallback tagged with the callback's class name. Weight and cardio results use the default
 * receiver, so their bodies are posted on EventBus. Volume graphs go straight to the callback's
 * onVolumeGraphsLoaded. A failure from any of the three is posted as an ErrorResponse carrying
 * that tag. The constructor needs a non-null callback, because it reads the callback's class to
 * build the tag.
 */
package app.client.core.data.presenter.reports;

import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.utils.AppConstants;

/**
 * Report requests: weight and cardio analyses (posted on EventBus) and exercise volume graphs
 * (handed to the callback). Failures post an ErrorResponse tagged with the callback's class name.
 */
public class CustomerBatchPresenter {

    /**
     * The screen that receives the reports.
     */
    public interface Callback {
        void onResponseError(BaseResponseDO response);

        void onResponseSuccess(BaseResponseDO response);

        void onMessageReceived(String message);

        void onCustomerFormLoaded(CustomerFormDetailsDO customerFormDetails);

        void onPhysiotherapyFormLoaded(PhysiotheraphyFormDetailsDO physiotherapyFormDetails);

        void onAddChildFormLoaded(AddChildFormDO addChildForm);

        void onChildFormLoaded(ChildFormDO childForms);

        void onVolumeGraphsLoaded(WorkoutVolumeGraphDO details);
    }

    private final Callback callback;
    private final String tag;
    private final ApiService apiService;

    public CustomerBatchPresenter(Callback callback) {
        this.callback = callback;
        // The tag is the callback's fully qualified class name, so each ErrorResponse from this
        // presenter names the screen that asked.
        this.tag = callback.getClass().getName();
        // ApiClient.create returns the cached service and rebuilds it only when
        // AppConstants.BASE_URL has changed since the last build.
        apiService = ApiClient.create();
    }

    /**
     * Dates are yyyy-MM-dd; "" leaves that end open.
     */
    public void getWeightAnalysis(String startDate, String endDate, String userId) {
        // Weight and cardio both return WorkoutReportDO, so both bodies reach EventBus subscribers
        // as the same class.
        apiService.getWeightAnalysis(AppConstants.AUTH_TOKEN, userId, startDate, endDate).enqueue(new ApiCallback<>(tag));
    }

    public void getCardioAnalysis(String startDate, String endDate, String userId) {
        apiService.getCardioAnalysis(AppConstants.AUTH_TOKEN, userId, startDate, endDate).enqueue(new ApiCallback<>(tag));
    }

    /**
     * page is 1-based.
     */
    public void getVolumeGraphs(String userId, String bodyPartId, int page) {
        // The method reference is the receiver, so a successful non-null body goes to the callback
        // on the main thread, through ApiClient's callback executor, while errors still go to
        // EventBus.
        apiService.getVolumeGraphs(AppConstants.AUTH_TOKEN, userId, bodyPartId, page)
                .enqueue(new ApiCallback<>(tag, callback::onVolumeGraphsLoaded));
    }
}
