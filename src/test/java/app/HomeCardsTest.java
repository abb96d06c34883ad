/*
 * Checks the home fragment's cards against test backend data: the sponsored carousel, trainer
 * change, live sessions, profile meter, campaign, check-in timer, last workout and totals. A test
 * usually edits the backend with startBackend, opens home(), then taps a view and matches the
 * started intent's class and extras. Where a dialog comes first, answer() confirms it before
 * started() picks up the intent. Time-driven behaviour, namely carousel auto-scroll and the
 * check-in timer, is advanced with later(), which moves Robolectric's main-looper clock instead of
 * sleeping.
 */
package app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.ydl.fitnessgym.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.LiveSessionDO;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.CoinBalanceActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.LeaderboardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.CheckoutActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.zaldeto.arccustomerapp.view.starter.FCListingActivity;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.ui.dashboard.adapters.LiveSessionAdapter;
import app.ui.dashboard.adapters.LiveSessionAdapter.LiveSessionViewHolder;
import app.utils.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeCardsTest extends HomeBaseTest {

    static final String JOIN = "Are you sure about joining this live session?";

    static void later(int seconds) {
        // Runs the main looper forward by the given seconds and fires posted tasks as they fall
        // due, so a 5 s delay passes at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static List<String> extras(Intent i, String... keys) {
        // String.valueOf gives "null" for a missing key and "true" for a boolean, so extras of any
        // type compare as strings.
        return Arrays.stream(keys).map(k -> String.valueOf(i.getExtras().get(k))).collect(Collectors.toList());
    }

    /** J5: sponsored carousel: indicator, card link, video paused in onPause, auto-scroll after 5 s, back to the card in view after a reload. */
    @Test
    public void j5_sponsoredCarousel() throws Exception {
        // Only the first sponsored card gets a video URL, so its player must be shown and playing.
        startBackend(d -> gym(d).getAsJsonArray("sponsoredFeed").get(0).getAsJsonObject().addProperty("blogVideo", "https://example.com/v.mp4"));
        home();
        assertTrue(f.pageIndicator.isShown());
        assertEquals(2, f.pageIndicator.getCount());
        View card = f.advertisementRV.getChildAt(0);
        PlayerView video = card.findViewById(R.id.videoView);
        assertTrue(video.isShown() && video.getPlayer().getPlayWhenReady());
        assertEquals("https://example.com/blog/breakfasts", tap(card).getDataString());
        // Pausing the activity must stop playback; the indicator stays on card 0 until 5 s pass,
        // then moves to card 1.
        c.pause();
        assertFalse(video.getPlayer().getPlayWhenReady());
        assertEquals(0, f.pageIndicator.getSelection());
        later(5);
        assertEquals(1, f.pageIndicator.getSelection());
        Object old = f.homePageData;
        // Resuming reloads home data; once the new data arrives, the indicator and
        // visibleCardPosition are both back at 0 and auto-scroll starts again from there.
        c.resume();
        waitFor(() -> f.homePageData != old);
        assertEquals(List.of(0, 0), List.of(f.pageIndicator.getSelection(), f.visibleCardPosition));
        later(5);
        assertEquals(1, f.pageIndicator.getSelection());
    }

    /** J6: trainer change card only with an assigned trainer (the login's), opening FCListingActivity. */
    @Test
    public void j6_trainerChangeCard() throws Exception {
        home();
        assertTrue(visibleTexts(f.linearTrainerChange).contains("Karthik Menon"));
        // getBooleanExtra defaults to false here, so the assertion holds only if goToHome is set
        // to true.
        assertTrue(is(FCListingActivity.class, tap(f.txtTrainerChange)).getBooleanExtra("goToHome", false));
        startBackend(d -> member(d).addProperty("trainerId", ""));
        refresh();
        assertFalse(f.linearTrainerChange.isShown());
    }

    /** J7: live session cards, width rule, spinner/join for the active one; join or picture -> Yes opens the link; a session with no name binds with no topic. */
    @Test
    public void j7_liveSessions() throws Exception {
        String link = "https://meet.example.com/core-blast";
        startBackend(d -> gym(d).getAsJsonArray("liveSessions").get(0).getAsJsonObject().addProperty("externalLink", link));
        home();
        View active = f.liveSessionRV.getChildAt(0), idle = f.liveSessionRV.getChildAt(1);
        // Integer arithmetic gives 85% after rounding the width down to whole hundredths: 1080 −
        // 1080/100*15 = 1080 − 150 = 930.
        assertEquals(f.screenWidth - f.screenWidth / 100 * 15, active.getLayoutParams().width);
        assertTrue(visibleTexts(active).containsAll(List.of("Farah Khan", "Topic: Core Blast", "Scheduled on 07:00 AM - 07:30 AM")));
        assertTrue(active.findViewById(R.id.liveSpinner).isShown() && active.findViewById(R.id.joinNowL).isShown());
        assertFalse(idle.findViewById(R.id.liveSpinner).isShown() || idle.findViewById(R.id.joinNowL).isShown());
        // The join button and the session picture must both open the same confirmation; Yes then
        // starts an intent on the session's externalLink with its id, room and name as extras.
        for (int id : new int[]{R.id.joinNowL, R.id.imgLayout}) {
            active.findViewById(id).performClick();
            answer(JOIN, "Yes");
            Intent i = started();
            assertEquals(link, i.getDataString());
            assertEquals(List.of("LS1", "core-blast", "Core Blast"), extras(i, "liveSessionId", "roomName", "sessionName"));
        }
        LiveSessionAdapter adapter = (LiveSessionAdapter) f.liveSessionRV.getAdapter();
        // Session 1 is replaced by one with only a start time and rebound: the schedule shows just
        // that time, the join button's tag reads 1, and the topic line is hidden.
        adapter.sessions.set(1, new Gson().fromJson("{sessionTiming:'09:00 AM'}", LiveSessionDO.class));
        adapter.notifyItemChanged(1);
        idle();
        LiveSessionViewHolder rebound = (LiveSessionViewHolder) f.liveSessionRV.findViewHolderForAdapterPosition(1);
        assertEquals("Scheduled on 09:00 AM 1 false", rebound.scheduleText.getText() + " " + rebound.joinButton.getTag() + " " + rebound.topicText.isShown());
    }

    /** J8: profile meter percent, message and bar. */
    @Test
    public void j8_profileMeter() {
        home();
        assertTrue(visibleTexts(f.meterCV).containsAll(List.of("Your Profile is 66% complete", "Add your weight, address to complete your profile")));
        assertEquals(66, f.profileMeterBar.getProgress());
    }

    /** J9: campaign points and rank with their screens, AppConstants.CAMPAIGN_ID. */
    @Test
    public void j9_campaign() {
        home();
        // Points and rank come from the campaign data, and loading it also sets the static
        // AppConstants.CAMPAIGN_ID that resetConstants clears.
        assertEquals(List.of("340", "4"), List.of(text(f.campaignPointsTxt), text(f.campaignRankTxt)));
        assertEquals("CMP12", AppConstants.CAMPAIGN_ID);
        assertTrue(visibleTexts(f.campaignCV).contains("Join the December Challenge"));
        assertFalse(f.campaignImg.isShown());
        Intent i = is(CoinBalanceActivity.class, tap(f.campaignPointsLayout));
        assertEquals(List.of("CMP12", "December Challenge"), extras(i, "campaignId", "campaignName"));
        i = is(LeaderboardActivity.class, tap(f.campaignRankLayout));
        assertEquals(List.of("CMP12", "December Challenge", "leaderboard"), extras(i, "campaignId", "campaignName", "screenType"));
    }

    /** J10: check-in card and ticking timer, start workout in both modes, checkout -> CheckoutActivity. */
    @Test
    public void j10_checkInCard() {
        home();
        assertTrue(f.checkedInCard.isShown());
        assertTrue(text(f.lastCheckInTimeLbl).matches("You checked in at \\d\\d:\\d\\d [AP]M"));
        // Twice, the clock moves one second at a time until the timer text changes, and each new
        // value must keep the 00:5x:xx form.
        for (int tick = 0; tick < 2; tick++) {
            String before = text(f.checkInTime);
            waitFor(() -> {
                later(1);
                return !text(f.checkInTime).equals(before);
            });
            assertTrue(text(f.checkInTime).matches("00:5\\d:\\d\\d"));
        }
        // The start-workout button opens MyActivitiesActivity normally and WorkoutDaysActivity
        // once isWorkoutOnlyMode is set.
        is(MyActivitiesActivity.class, tap(f.startWorkoutBtn));
        AppApplication.isWorkoutOnlyMode = true;
        is(WorkoutDaysActivity.class, tap(f.startWorkoutBtn));
        f.checkoutBtn.performClick();
        answer("Are you sure want to check out?", "Yes");
        // Confirming the check-out starts CheckoutActivity with the check-in id and resets the
        // static check-in fields that the lines below check.
        assertEquals("CI7", is(CheckoutActivity.class, started()).getStringExtra("checkInID"));
        assertFalse(f.checkedInCard.isShown() || AppApplication.isCheckedIn);
        assertNull(AppApplication.checkInTime);
        assertTrue(AppApplication.isCheckedOut);
        assertEquals("", AppApplication.checkInId);
    }

    /** J11: last workout card while checked in -> recorded workouts; hidden once checked out. */
    @Test
    public void j11_lastWorkoutCard() throws Exception {
        home();
        // Formats today's date in the card's dd MMM yyyy form; Locale.US keeps the month names the
        // same whatever the machine's locale.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US));
        assertTrue(visibleTexts(f.lastWODetailsCard).containsAll(List.of(today, "Chest")));
        Intent i = is(TotalCheckInsActivity.class, tap(f.lastWODetailsCard));
        assertEquals(List.of("", "RECORDED_WORKOUTS", "recorded workouts"), extras(i, "title", "type", "displayName"));
        // Giving the seventh check-in a checkOut value and refreshing must hide the card, which
        // shows only while the member is checked in.
        startBackend(d -> d.getAsJsonArray("checkIns").get(6).getAsJsonObject().addProperty("checkOut", "-1m"));
        refresh();
        assertFalse(f.lastWODetailsCard.isShown());
    }

    /** J12: total time and check-ins, each opening its screen. */
    @Test
    public void j12_totals() {
        home();
        assertEquals(List.of("6.2 hrs", "6"), List.of(text(f.totalTimeTxt), text(f.totalCheckInTxt)));
        assertTrue(f.totalTimeCV.isShown() && f.totalCheckInCV.isShown());
        // BodyPartsOnly defaults to true here, so the assertion shows that the extra is set to
        // false.
        assertFalse(is(ProfileStatisticsActivity.class, tap(f.totalTimeCV)).getBooleanExtra("BodyPartsOnly", true));
        Intent i = is(TotalCheckInsActivity.class, tap(f.totalCheckInCV));
        assertEquals(List.of("TOTAL_CHECKINS", "true"), extras(i, "type", "goToLastRecordDate"));
    }
}
