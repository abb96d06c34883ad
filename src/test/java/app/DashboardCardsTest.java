/*
 * Checks the home screen's cards: the step-count permission and account flow, this week's workout
 * row, today's tasks, the transformation and activity tiles, the community card and the gym
 * traffic card. Each test opens home, reads texts, colours, icons or started screens, and for some
 * cases changes backend data or feeds results straight into the screen and waits for the reload.
 * Private parts of TrafficMeter are read through reflection to compare its colour and hourly
 * values.
 */
package app;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ydl.fitnessgym.R;
import com.zaldeto.arccustomerapp.libraries.other.TrafficMeter;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.model.home.LogSetepDO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Set;

import app.utils.SessionPrefs;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DashboardCardsTest extends DashboardTest {

    /**
     * Answers the next started-for-result intent with OK and a single ACTIVITY_RECOGNITION result
     * code, then returns the step text and the stored permission flag, e.g. "Enable true" after a
     * grant.
     */
    String answer(int result) {
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACTIVITY_RECOGNITION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        return f.stepCountTxt.getText() + " " + SessionPrefs.getInstance().getBoolean(SessionPrefs.KEY_STEP_PERMISSION, false);
    }

    /** J13: permission 190: grant -> "Enable" (no Fit account), denial -> toast; Fit OAuth -> "0"; card; step log of a day. */
    @Test
    public void j13_stepCount() {
        // Starts with the stored step-permission flag on.
        SessionPrefs.getInstance().put(SessionPrefs.KEY_STEP_PERMISSION, true);
        home();
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Masking keeps the low 16 bits, so only the request code 190 is compared, whatever higher
        // bits the request carries.
        assertEquals("android.permission.ACTIVITY_RECOGNITION 190", r.requestedPermissions[0] + " " + (r.requestCode & 0xffff));
        // Cleared so that "Enable" must be written by the grant handling itself.
        f.stepCountTxt.setText("");
        assertEquals("Enable true", answer(PERMISSION_GRANTED));
        // answer() consumes a started-for-result intent, so another request is needed before the
        // second answer; the first launched screen is paused and resumed in between.
        controllers.get(0).pause().resume();
        assertEquals("Enable false", answer(PERMISSION_DENIED));
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        // A cancelled 4097 result leaves "Enable"; an OK one makes the card show 0 steps.
        f.onActivityResult(4097, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Enable", f.stepCountTxt.getText().toString());
        f.onActivityResult(4097, Activity.RESULT_OK, null);
        waitFor(() -> f.stepCountTxt.getText().toString().equals("0"));

        f.newStepCountView.performClick();
        assertEquals("StepCount", nextScreen());
        f.showStepLogDialog();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().minusDays(2);
        // DatePicker months run from zero, hence the minus one; the day logged is two days ago.
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(BUTTON_POSITIVE).performClick();
        waitFor(() -> events.last(LogSetepDO.class) != null);
        LogSetepDO log = events.last(LogSetepDO.class);
        // The posted log carries the picked day as dd/MM/yyyy and 0 steps.
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 0", log.getLogDate() + " " + log.getSteps());
    }

    /** J14: this week's row marks the days worked out; a tap opens the statistics. */
    @Test
    public void j14_thisWeekRow() {
        home();
        // Monday is 0 and Sunday 6.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        for (int i = 0; i < 7; i++) {
            TextView day = (TextView) f.statsDaysRecycler.getChildAt(i);
            // A day is marked when it is not after today and lies 0, 1, 3 or 6 days back; for a
            // Thursday (3) that marks Thursday, Wednesday and Monday, while Tuesday and every
            // later day stay unmarked.
            assertEquals("MTWTFSS".charAt(i) + " " + (i <= today && Set.of(0, 1, 3, 6).contains(today - i)),
                    day.getText() + " " + day.isActivated());
        }
        f.thisWeekCV.performClick();
        assertEquals("ProfileStatistics", nextScreen());
    }

    /** J19: today's tasks, ticked when done. */
    @Test
    public void j19_dailyTasks() {
        home();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < f.todayTaskRV.getChildCount(); i++) {
            CheckBox task = (CheckBox) f.todayTaskRV.getChildAt(i);
            s.append(task.isShown()).append(task.isChecked()).append(' ').append(task.getText()).append(';');
        }
        // Every task is shown; only the water task is ticked.
        assertEquals("truetrue Drink 3 litres of water;truefalse Log today's workout;truefalse Walk 8000 steps;", s.toString());
    }

    /** J20: transformation and my activity tiles open their screens; my activity goes full width when alone. */
    @Test
    public void j20_transformationTiles() throws Exception {
        home();
        assertEquals(R.drawable.new_transformation_icon, icon(f.transformationImg));
        assertEquals(R.drawable.new_my_activities_icon, icon(f.myActivityImg));
        f.transformationLayout.performClick();
        assertEquals("ClientTestimonials", nextScreen());
        f.myActivityImg.performClick();
        assertEquals("MyActivities", nextScreen());
        // Once showBtnTransformation is '0', the transformation tile is hidden and my activity
        // switches to its full-width icon.
        gym("showBtnTransformation", "'0'");
        assertFalse(f.transformationLayout.isShown());
        assertEquals(R.drawable.new_my_activity_full_screen_icon, icon(f.myActivityImg));
    }

    /** J22: the community card lists members; FIND_FRIENDS opens the friend list, another link the community tab. */
    @Test
    public void j22_communityCard() throws Exception {
        home();
        assertEquals(List.of("Rahul Mehta", "Priya Nair", "Arjun Das"), visibleTexts(f.frndsRV));
        f.communityCard.performClick();
        assertEquals("FriendList", nextScreen());
        // A TIMELINE link with no members sends the card to TimelinePost instead of FriendList.
        gym("community", "{link:'TIMELINE',members:[]}");
        f.communityCard.performClick();
        assertEquals("TimelinePost", nextScreen());
    }

    String band() throws Exception {
        Field paint = TrafficMeter.class.getDeclaredField("paint");
        paint.setAccessible(true);
        // Alpha is masked off both colours, giving "background/meter" as six-digit hex, e.g.
        // "E8F5E9/2E7D32" for the low band.
        return String.format("%06X/%06X", ((GradientDrawable) f.fcTrafficLayout.getBackground()).getColor().getDefaultColor() & 0xFFFFFF,
                ((Paint) paint.get(f.trafficMeter)).getColor() & 0xFFFFFF);
    }

    /** J23: traffic card: low band (7%), counts, people now; a tap opens the traffic screen with its data; a reload's hourly values replace the meter's. */
    @Test
    public void j23_trafficCard() throws Exception {
        // Gives the tenth check-in a checkOut of "-5m" before home loads.
        startBackend(data -> data.getAsJsonArray("checkIns").get(9).getAsJsonObject().addProperty("checkOut", "-5m"));
        home();
        waitFor(() -> f.trafficData != null);
        assertTrue(f.fcTrafficCard.isShown());
        // Low band, counts 1 and 2, and three people in the gym now.
        assertEquals("E8F5E9/2E7D32 1 2 *3 people are working out now",
                band() + " " + f.maleCount.getText() + " " + f.femaleCount.getText() + " " + f.trafficDetails.getText());
        f.fcTrafficCard.performClick();
        // The traffic screen receives the card's data as Gson JSON.
        assertEquals("FCTraffic data=" + new Gson().toJson(f.trafficData), nextScreen());
        FCTrafficDO old = f.trafficData;
        // Once hourlyTraffic is [9,3,5], waiting for new traffic data and then reading the meter's
        // private values list shows those numbers.
        gym("hourlyTraffic", "[9,3,5]");
        waitFor(() -> f.trafficData != old);
        Field values = TrafficMeter.class.getDeclaredField("values");
        values.setAccessible(true);
        assertEquals(List.of(9, 3, 5), values.get(f.trafficMeter));
    }

    /** Rule: traffic bands by percent (4 in the gym, capacity changed): high above 66, medium between 33 and 66, else low. */
    @Test
    public void trafficBands() throws Exception {
        home();
        waitFor(() -> f.trafficData != null);
        // Each case is "capacity percent band"; with 4 in the gym, 4 of 7 gives 57 and 4 of 13
        // gives 30.7, shown as 30, so the percent is cut down, not rounded.
        for (String c : new String[]{"5 80 FFEBEE/C62828", "7 57 FFF8E1/F9A825", "11 36 FFF8E1/F9A825", "13 30 E8F5E9/2E7D32"}) {
            FCTrafficDO old = f.trafficData;
            gym("capacity", c.split(" ")[0]);
            // Each capacity change is awaited as a new traffic-data object before its band is
            // read.
            waitFor(() -> f.trafficData != old);
            assertEquals(c, c.split(" ")[0] + " " + f.trafficData.getGymMeterPercent() + " " + band());
        }
    }
}
