/*
 * Adds to HomeBaseTest the running DashboardActivity and helpers that turn outcomes into short
 * strings: the next started intent, the latest alert dialog and the resource behind an image.
 */
package app;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;

import com.google.gson.JsonParser;
import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.TreeSet;

import app.ui.home.HomeFragment;

import static org.robolectric.Shadows.shadowOf;

public abstract class DashboardTest extends HomeBaseTest {

    DashboardActivity a;

    @Override
    HomeFragment home() {
        super.home();
        // Keeps the running activity in a once the base home() has loaded data; nextScreen and the
        // card lists use it.
        a = c.get();
        idle();
        return f;
    }

    void gym(String key, String value) throws Exception {
        startBackend(data -> gym(data).add(key, JsonParser.parseString(value)));
        refresh();
    }

    String nextScreen() {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Explicit intents print the class's simple name without a trailing Activity, so
        // CommunityProfileActivity becomes CommunityProfile, and implicit ones print action and
        // data. Extras follow in key order through TreeSet, so profileUserId comes before
        // profileUserType.
        StringBuilder s = new StringBuilder(i.getComponent() == null ? i.getAction() + " " + i.getData()
                : i.getComponent().getClassName().replaceAll(".*\\.|Activity$", ""));
        if (i.getExtras() != null) {
            new TreeSet<>(i.getExtras().keySet()).forEach(k -> s.append(' ').append(k).append('=').append(i.getExtras().get(k)));
        }
        return s.toString();
    }

    static String alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.alertTitle)).getText() + ": " + ((TextView) d.findViewById(android.R.id.message)).getText();
    }

    static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
