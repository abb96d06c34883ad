/*
 * Starts the app the way the launcher does: it builds whichever activity the package's launch
 * intent names, waits for the home screen to show and checks the greeting. It then calls
 * openCommunityTab on that activity and checks that TimelinePostActivity was the next one started.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ydl.fitnessgym.R;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ui.home.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /**
     * J0: the launcher found by the package manager hosts the home screen, filled from the
     * backend, and its openCommunityTab opens the community screen.
     */
    @Test
    public void j0_launcherShowsHomeAndOpensCommunity() throws Exception {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws a ClassCastException before launch if the launcher is not an
        // AppCompatActivity.
        Activity activity = launch(Robolectric.buildActivity(
                Class.forName(start.getComponent().getClassName()).asSubclass(androidx.appcompat.app.AppCompatActivity.class), start));
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> screen.findViewById(R.id.mainContainer).isShown());
        assertTrue(visibleTexts(screen).contains("Hi Asha"));

        ((HomeFragment.HomeFragmentListener) activity).openCommunityTab();
        assertEquals(TimelinePostActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
