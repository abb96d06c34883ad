package app.network;

import android.os.Handler;
import android.os.Looper;

import app.utils.AppConstants;
import app.utils.SessionPrefs;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService for AppConstants.BASE_URL as it is at the time of the call, with Gson
 * and callbacks on the main thread.
 */
public class ApiClient {

    public static final String FORM = "application/x-www-form-urlencoded";

    public static ApiService create() {
        return new Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    /**
     * The signed-in member, for requests that take no user id.
     */
    public static String userId() {
        return SessionPrefs.getInstance().getString(SessionPrefs.KEY_USER_ID, "");
    }
}
