/*
 * Checks the top of the home screen: the greeting, logo and upgrade banner, the user image, the
 * service-question dialog, the notification badge, the ticker or single strip, and the link each
 * notification opens. Each test varies member data through startBackend and reopens home(), reads
 * colours from GradientDrawable backgrounds and answers dialogs with answer(). Outcomes are
 * checked both as started screens and as the BaseResponseDO message that events last recorded.
 */
package app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.utils.ViewUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeHeaderTest extends HomeBaseTest {

    /**
     * Must equal the dialog message exactly, non-breaking space included, because answer()
     * compares the whole text.
     */
    static final String QUESTION = "What kind of service are\u00a0you are looking for?";

    static int color(View v) {
        // GradientDrawable.getColor returns a ColorStateList, and its default colour is the plain
        // fill compared below.
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    /** J3: greeting or "Welcome", logo flag, upgrade banner, user image, service question (reload or physiotherapy). */
    @Test
    public void j3_headerAndServiceQuestion() throws Exception {
        home();
        assertTrue(f.titleTxt.isShown());
        assertEquals("Hi Asha", text(f.titleTxt));
        assertFalse(f.gymLogoImg.isShown() || f.upgradeMembrshipLay.isShown());
        Intent i = is(CommunityProfileActivity.class, tap(f.userImg));
        assertEquals("101", i.getStringExtra("profileUserId"));
        assertEquals("Customer", i.getStringExtra("profileUserType"));
        Object first = f.homePageData;
        // Choosing Fitness training saves the answer and reloads home data without starting a
        // screen, so next() is null afterwards.
        answer(QUESTION, "Fitness training");
        waitFor(() -> f.homePageData != first && ViewUtils.loader == null);
        assertEquals("Thank you, your answer is saved", events.last(BaseResponseDO.class).getMessage());
        assertNull(next());

        // With an empty first name the greeting falls back to Welcome; with isSignUpMember and
        // categoryId set, tapping the upgrade banner passes T1 and C1 to FCMembershipsActivity.
        startBackend(d -> member(d).addProperty("firstName", ""));
        AppApplication.isSignUpMember = true;
        AppApplication.categoryId = "C1";
        home();
        assertEquals("Welcome", text(f.titleTxt));
        i = is(FCMembershipsActivity.class, tap(f.upgradeMembrshipLay));
        // List.of holds the two strings and the boxed boolean, so one assertion compares all
        // three.
        assertEquals(List.of("T1", "C1", true), List.of(i.getStringExtra("trainerId"), i.getStringExtra("categoryId"),
                i.getBooleanExtra("isFromSignUp", false)));
        answer(QUESTION, "Physiotherapy");
        is(PhysiotherapyAssessmentActivity.class, started());
    }

    /** J4: badge and its tap, ticker or single strip and colours, warning dialog and free-trial prompt. */
    @Test
    public void j4_notifications() throws Exception {
        home();
        // The badge count is padded with one space on each side.
        assertEquals(" 3 ", text(f.notificationCountTxt));
        assertFalse(f.singleNotifLayout.isShown() || f.txtFreeTrialNotification.isShown());
        assertEquals(4, f.tickerView.getChildCount());
        TextView shown = (TextView) f.tickerView.getChildAt(0);
        assertTrue(shown.isShown());
        assertEquals("3 friends posted new workouts in the community", text(shown));
        assertEquals(Color.parseColor("#1E88E5"), color(shown));
        assertEquals(Color.parseColor("#43A047"), color(f.tickerView.getChildAt(1)));
        assertEquals(3, is(NotificationsActivity.class, tap(f.notificationImg)).getIntExtra("newCount", 0));

        // Only the first notification is kept, with an empty colorCode, so the single strip
        // replaces the ticker and its colour falls back to black.
        startBackend(d -> {
            JsonArray all = member(d).getAsJsonArray("notifications");
            all.get(0).getAsJsonObject().addProperty("colorCode", "");
            while (all.size() > 1) {
                all.remove(1);
            }
        });
        // With notificationWarningPackage set to this app's package name, tapping the badge shows
        // the warning dialog first, and NotificationsActivity then opens without newCount.
        AppApplication.notificationWarningPackage = RuntimeEnvironment.getApplication().getPackageName();
        home();
        assertEquals(" 1 ", text(f.notificationCountTxt));
        assertTrue(f.singleNotifLayout.isShown() && f.txtFreeTrialNotification.isShown());
        assertFalse(f.tickerView.isShown());
        assertEquals("3 friends posted new workouts in the community", text(f.txtNotification));
        assertEquals(Color.BLACK, color(f.txtNotification));
        is(TimelinePostActivity.class, tap(f.singleNotifLayout));
        f.notificationCountTxt.performClick();
        answer("If you go to notifications listing screen, scrolling notifications on homescreen will get cleared. Are you sure?", "Ok");
        assertFalse(is(NotificationsActivity.class, started()).hasExtra("newCount"));
        f.txtFreeTrialNotification.performClick();
        waitFor(() -> events.last(BaseResponseDO.class) != null);
        assertEquals("Free trial requested", events.last(BaseResponseDO.class).getMessage());
    }

    /** Rule: notification links: COMMUNITY_TAB, TRAINER_FREE_TRIAL request, WEB intent, others start nothing. */
    @Test
    public void notificationLinkKinds() {
        home();
        // Ticker children 0 to 3 each carry one link kind: 0 opens the community timeline, 2 a web
        // page, 3 nothing, and 1 requests a free trial, after which the badge drops from 3 to 2.
        List<View> n = f.tickerView.childViews;
        is(TimelinePostActivity.class, tap(n.get(0)));
        Intent web = tap(n.get(2));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/blog/stretches", web.getDataString());
        n.get(3).performClick();
        idle();
        assertNull(next());
        n.get(1).performClick();
        waitFor(() -> text(f.notificationCountTxt).equals(" 2 ") && ViewUtils.loader == null);
        assertEquals("Free trial requested", events.last(BaseResponseDO.class).getMessage());
    }
}
