package app.network;

import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;

import app.utils.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a call's body to its receiver (by default: posts it on EventBus), or posts
 * ErrorResponse(tag, message) when the call fails. A cancelled call posts nothing.
 */
public class ApiCallback<T> implements Callback<T> {

    /**
     * Takes the body of a successful call.
     */
    public interface Receiver<T> {
        void onBody(T body);
    }

    private final String tag;
    private final Receiver<T> receiver;

    public ApiCallback(String tag) {
        this(tag, body -> EventBus.getDefault().post(body));
    }

    public ApiCallback(String tag, Receiver<T> receiver) {
        this.tag = tag == null ? "" : tag;
        this.receiver = receiver;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            receiver.onBody(response.body());
        } else {
            String message = response.message();
            try {
                message = new Gson().fromJson(response.errorBody().charStream(), BaseResponseDO.class).getMessage();
            } catch (Exception e) {
                ErrorLogger.logError(e.getLocalizedMessage());
            }
            EventBus.getDefault().post(new ErrorResponse(tag, message));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            EventBus.getDefault().post(new ErrorResponse(tag, t.getLocalizedMessage()));
        }
    }
}
