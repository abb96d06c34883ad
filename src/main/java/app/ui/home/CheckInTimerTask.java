package app.ui.home;

import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.utils.ErrorLogger;

/**
 * One tick of the check-in timer: shows the time since AppApplication.checkInTime as HH:mm:ss in
 * checkInTime, and ticks again a second later while that view is visible and the member is still
 * checked in (checkout clears AppApplication.checkInTime).
 */
public class CheckInTimerTask implements Runnable {

    public final HomeFragment fragment;

    /**
     * The pattern and times are those startCheckInTimer formats; each tick reads the clock and
     * AppApplication.checkInTime afresh, so a reload's check-in wins.
     */
    public CheckInTimerTask(HomeFragment fragment, SimpleDateFormat dateFormat, String currentTime, String checkInTime) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (AppApplication.checkInTime == null) {
                return;
            }
            long seconds = (System.currentTimeMillis() - AppApplication.checkInTime.getTime()) / 1000;
            fragment.checkInTime.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60));
            if (fragment.checkInTime.getVisibility() == View.VISIBLE) {
                fragment.handler.postDelayed(this, 1000);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }
}
