package app.utils;

import android.util.Log;

/**
 * Writes the app's caught errors to the Android log.
 */
public class ErrorLogger {

    public static final String TAG = "FitnessGym";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logWarning(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
