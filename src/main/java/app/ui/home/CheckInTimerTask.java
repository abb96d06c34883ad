package app.ui.home;

import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.utils.ErrorLogger;

/**
 * One tick of the check-in timer: shows the time since AppApplication.checkInTime as HH:mm:ss in
 * checkInTime, and ticks again a second later while that view is visible and the member is still
 * checked in (checkout clears AppApplication.checkInTime).
 */
public class CheckInTimerTask implements Runnable {

    public final HomeFragment fragment;
    public final SimpleDateFormat dateFormat;
    /**
     * The time of the latest tick, in dateFormat.
     */
    public String currentTime;

    /**
     * currentTime and checkInTime are the start time and AppApplication.checkInTime in dateFormat;
     * each tick reads the clock and AppApplication.checkInTime afresh, so a reload's check-in wins.
     */
    public CheckInTimerTask(HomeFragment fragment, SimpleDateFormat dateFormat, String currentTime, String checkInTime) {
        this.fragment = fragment;
        this.dateFormat = dateFormat;
        this.currentTime = currentTime;
    }

    @Override
    public void run() {
        try {
            if (AppApplication.checkInTime == null) {
                return;
            }
            currentTime = dateFormat.format(new Date());
            long seconds = (dateFormat.parse(currentTime).getTime() - AppApplication.checkInTime.getTime()) / 1000;
            fragment.checkInTime.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60));
            if (fragment.checkInTime.getVisibility() == View.VISIBLE) {
                fragment.handler.postDelayed(this, 1000);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }
}
