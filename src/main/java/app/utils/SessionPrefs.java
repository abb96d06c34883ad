package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The member's session, kept in the app's SharedPreferences. The login of the larger program
 * writes it; AppApplication opens it.
 */
public class SessionPrefs {

    public static final String PREFS_NAME = "session";
    public static final String KEY_USER_ID = "userId";
    /**
     * The same stored value as KEY_USER_ID, under the name the quick actions and the analysis
     * screen use.
     */
    public static final String USER_ID = KEY_USER_ID;
    public static final String KEY_PROFILE_ID = "profileId";
    public static final String KEY_FIRST_NAME = "firstName";
    public static final String KEY_PROFILE_IMAGE = "profileImage";
    public static final String KEY_STEP_PERMISSION = "stepPermission";

    private static SessionPrefs instance;
    private final SharedPreferences prefs;

    private SessionPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SessionPrefs(context.getApplicationContext());
    }

    public static SessionPrefs getInstance() {
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
