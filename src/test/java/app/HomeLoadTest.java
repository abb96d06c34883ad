/*
 * Checks how the home screen loads. The first load shows a loader, keeps refresh off and hides
 * every section until the fragment has its data. Pull-to-refresh and a pause and resume each fetch
 * new data without the loader. It also checks that an unfilled child form leads to
 * AddChildFormActivity with a toast, and that only an ErrorResponse tagged with the home
 * fragment's class name clears the loader.
 */
package app;

import android.view.View;

import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ui.home.HomeFragment;
import app.utils.SessionPrefs;
import app.utils.ViewUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeLoadTest extends HomeBaseTest {

    /** J1: loader and hidden sections, then the dashboard and profile id; pull-to-refresh and onResume reload without the loader. */
    @Test
    public void j1_firstLoadRefreshAndResume() {
        open();
        assertTrue(ViewUtils.loader.isShowing());
        assertFalse(f.refreshLayout.isEnabled());
        for (View v : new View[]{f.mainContainer, f.headerLayout, f.advertisementLayout, f.notificationLayout, f.videoCallLayout,
                f.checkedInCard, f.lastWODetailsCard, f.linearBasic, f.meterCV, f.campaignPointsRankCV}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        c.visible();
        // The loader counts as gone only once ViewUtils.loader is null, so the wait needs both the
        // loaded data and the cleared field before the sections are checked.
        waitFor(() -> f.homePageData != null && ViewUtils.loader == null);
        assertTrue(f.refreshLayout.isEnabled());
        // Texts are matched exactly, so " 3 " must keep its surrounding spaces.
        assertTrue(visibleTexts(f.rootView).containsAll(List.of("Hi Asha", " 3 ", "Your Profile is 66% complete", "6.2 hrs")));
        // The empty default makes a missing profile id fail the comparison rather than throw.
        assertEquals("P101", SessionPrefs.getInstance().getString(SessionPrefs.KEY_PROFILE_ID, ""));

        // The later wait compares by identity, so each reload must give a new data object, not the
        // same one changed in place.
        Object first = f.homePageData;
        f.onRefresh();
        assertTrue(f.refreshLayout.isRefreshing());
        // A refresh shows only the layout's spinner, so no loader dialog may appear here.
        assertNull(ViewUtils.loader);
        waitFor(() -> f.homePageData != first && ViewUtils.loader == null);
        assertFalse(f.refreshLayout.isRefreshing());

        Object second = f.homePageData;
        c.pause().resume();
        // This check comes right after resume and before the wait, so it catches a loader shown at
        // the start of the reload.
        assertNull(ViewUtils.loader);
        waitFor(() -> f.homePageData != second);
    }

    /** J2: child form "0": toast and AddChildFormActivity, the dashboard stays hidden. */
    @Test
    public void j2_childFormNotFilled() throws Exception {
        // The data is changed before the screen opens, so the first home answer already carries
        // the unfilled form.
        startBackend(d -> member(d).addProperty("childFormFilled", "0"));
        home();
        is(AddChildFormActivity.class, started());
        assertEquals("Please add your child information", ShadowToast.getTextOfLatestToast());
        assertFalse(f.mainContainer.isShown());
    }

    /** Rule: the home ErrorResponse (its tag) hides the loader and re-enables refresh; another tag is ignored. */
    @Test
    public void homeErrorOnlyForItsTag() {
        // With the backend stopped the home request fails, so the only ErrorResponse that can end
        // the loader is the fragment's own.
        backend.stop();
        open();
        // This error carries another class name, and the asserts below show it leaves the loader
        // up and refresh off.
        EventBus.getDefault().post(new ErrorResponse("app.OtherScreen", "failed"));
        assertTrue(ViewUtils.loader.isShowing());
        assertFalse(f.refreshLayout.isEnabled());
        c.visible();
        waitFor(() -> ViewUtils.loader == null);
        // The last ErrorResponse must carry HomeFragment's class name, which ties the cleared
        // loader to the home request's own failure.
        assertEquals(HomeFragment.class.getName(), events.last(ErrorResponse.class).getClassName());
        assertTrue(f.refreshLayout.isEnabled());
        assertFalse(f.mainContainer.isShown());
    }
}
