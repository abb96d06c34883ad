/*
 * Shared setup for tests of the home fragment inside DashboardActivity. open() runs the activity
 * through the Robolectric lifecycle and takes its first fragment as the HomeFragment; home() then
 * waits for loaded data with no loader showing; refresh(), tap() and answer() drive the loaded
 * screen and wait for the result. Each open reassigns the controller c and the fragment f, so the
 * helpers act on the newest activity.
 */
package app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ui.home.HomeFragment;
import app.utils.AppConstants;
import app.utils.ViewUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public abstract class HomeBaseTest extends AppTestBase {

    ActivityController<DashboardActivity> c;
    HomeFragment f;

    @After
    public void resetConstants() {
        // Static constants outlive a test in the same JVM, so both are set back to "" after each
        // one.
        AppConstants.TRAINER_NAME = AppConstants.CAMPAIGN_ID = "";
    }

    HomeFragment open() {
        // The earlier activity is removed from controllers and taken through pause, stop and
        // destroy before a new one is built, so a test that calls home() twice tears down the
        // first dashboard.
        if (c != null) {
            controllers.remove(c);
            c.pause().stop().destroy();
        }
        controllers.add(c = Robolectric.buildActivity(DashboardActivity.class).create().start().postCreate(null).resume());
        return f = (HomeFragment) c.get().getSupportFragmentManager().getFragments().get(0);
    }

    HomeFragment home() {
        open();
        c.visible();
        waitFor(() -> f.homePageData != null && ViewUtils.loader == null);
        return f;
    }

    void refresh() {
        // The old reference is kept so the wait ends only when onRefresh has stored a new object
        // in homePageData, not while the old data is still there.
        Object old = f.homePageData;
        f.onRefresh();
        waitFor(() -> f.homePageData != old && ViewUtils.loader == null);
    }

    Intent next() {
        return shadowOf(c.get()).getNextStartedActivity();
    }

    Intent started() {
        // A one-element array lets the lambda store the intent it polled, because a lambda can
        // only capture effectively final locals.
        Intent[] i = {null};
        waitFor(() -> (i[0] = next()) != null);
        return i[0];
    }

    Intent tap(View v) {
        v.performClick();
        return started();
    }

    static Intent is(Class<?> screen, Intent i) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static void answer(String message, String button) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first and only while showing, so a dismissed dialog with the
        // same message is skipped. Buttons -1, -2 and -3 are the AlertDialog's positive, negative
        // and neutral buttons. With no match the test fails, naming the message and the button.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView m = shown.get(i).findViewById(android.R.id.message);
            if (shown.get(i).isShowing() && m != null && text(m).equals(message)) {
                for (int b = -1; b >= -3; b--) {
                    Button x = ((AlertDialog) shown.get(i)).getButton(b);
                    if (x != null && text(x).equals(button)) {
                        x.performClick();
                        idle();
                        return;
                    }
                }
            }
        }
        fail(message + " / " + button);
    }
}
