package app.network;

import android.os.Handler;
import android.os.Looper;

import app.utils.AppConstants;
import app.utils.SessionPrefs;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ApiService for AppConstants.BASE_URL as it is at the time of the call, with Gson and
 * callbacks on the main thread; built once per base URL.
 */
public class ApiClient {

    public static final String FORM = "application/x-www-form-urlencoded";
    private static ApiService service;
    private static String serviceUrl;

    public static synchronized ApiService create() {
        if (service == null || !AppConstants.BASE_URL.equals(serviceUrl)) {
            serviceUrl = AppConstants.BASE_URL;
            service = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /**
     * The signed-in member, for requests that take no user id.
     */
    public static String userId() {
        return SessionPrefs.getInstance().getString(SessionPrefs.KEY_USER_ID, "");
    }
}
