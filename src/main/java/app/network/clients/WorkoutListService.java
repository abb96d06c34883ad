package app.network.clients;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.community.GymClientListDO;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.utils.AppConstants;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Pages through the gym's members. The call in flight is kept in activeCall so that a newer
 * request can cancel it; a cancelled call posts nothing.
 */
public class WorkoutListService {

    public static Call<GymClientListDO> activeCall;
    public Context context;
    private final ApiService apiService;

    public WorkoutListService(Context context) {
        this.context = context;
        apiService = ApiClient.create();
    }

    /**
     * page is 1-based; type "1" lists the gold members only.
     */
    public void fetchClients(int page, String query, String type) {
        final Call<GymClientListDO> call = apiService.getClients(AppConstants.AUTH_TOKEN, ApiClient.userId(), page, query, type);
        activeCall = call;
        call.enqueue(new ApiCallback<GymClientListDO>("") {
            @Override
            public void onResponse(Call<GymClientListDO> c, Response<GymClientListDO> response) {
                finished(call);
                super.onResponse(c, response);
            }

            @Override
            public void onFailure(Call<GymClientListDO> c, Throwable t) {
                finished(call);
                super.onFailure(c, t);
            }
        });
    }

    private static void finished(Call<GymClientListDO> call) {
        if (activeCall == call) {
            activeCall = null;
        }
    }
}
