package app.utils;

/**
 * App-wide values. BASE_URL is the backend's address, a setting: the system property
 * "backend.url" overrides it, and the start command and the tests point it at 127.0.0.1.
 */
public class AppConstants {

    public static String BASE_URL = System.getProperty("backend.url", "http://127.0.0.1:8095/");
    public static String AUTH_TOKEN = "";
    public static String TRAINER_NAME = "";
    /**
     * The running campaign, "" when there is none. The home screen sets it on every load.
     */
    public static String CAMPAIGN_ID = "";
}
