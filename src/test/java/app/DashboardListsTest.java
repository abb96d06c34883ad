/*
 * Drives the home fragment's people lists through the DashboardTest helpers: the trainer strip and
 * live-trainer block, the gold-member strip with its bottom sheet, paging and search, and
 * notification cards rebuilt in a standalone list. Each test starts with home(), reads rows
 * through visibleTexts and checks the screen a tap starts with nextScreen(). The members, scroll
 * and search helpers all end in the same wait on WorkoutListService.activeCall and f.clientList,
 * so the next step begins only once the page request has finished and the list has the expected
 * size.
 */
package app;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ydl.fitnessgym.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.Notifications;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import app.network.clients.WorkoutListService;
import app.ui.dashboard.adapters.NotificationAdapter;
import app.ui.home.NotificationItemListener;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;
import static org.junit.Assert.*;

public class DashboardListsTest extends DashboardTest {

    /** J15: all trainers open their profiles; live trainers from the posted list, hidden in workout-only mode. */
    @Test
    public void j15_trainers() {
        home();
        assertEquals(List.of("Karthik Menon", "Farah Khan", "Lakshmi Rao", "Joseph Thomas"), visibleTexts(f.allTrainersRV));
        // Child 2 is the third visible row, Lakshmi Rao, whose profile id the next assertion
        // expects to be T3.
        f.allTrainersRV.getChildAt(2).performClick();
        assertEquals("CommunityProfile profileUserId=T3 profileUserType=Trainer", nextScreen());
        waitFor(() -> f.liveTrainerLayout.isShown());
        idle();
        assertEquals(List.of("Trainers at the gym", "Farah Khan", "Lakshmi Rao"), visibleTexts(f.liveTrainerLayout));
        // With workout-only mode on, the latest List recorded by events is posted again on the
        // default EventBus, so the fragment handles the same trainer list under the new mode and
        // must hide the live block.
        AppApplication.isWorkoutOnlyMode = true;
        EventBus.getDefault().post(events.last(List.class));
        assertFalse(f.liveTrainerLayout.isShown());
    }

    void members(int n) {
        // The test waits for both no active call and the expected size, so it cannot move on while
        // a page request is still running.
        waitFor(() -> WorkoutListService.activeCall == null && f.clientList.size() == n);
        idle();
    }

    void scroll(int n) {
        // Resetting to the top first makes the second scrollTo a real move even when the view
        // already sits at the bottom, so each call reaches the bottom afresh and can ask for the
        // next page; 100000 only has to exceed the content height.
        f.bottomScrolling.scrollTo(0, 0);
        f.bottomScrolling.scrollTo(0, 100000);
        members(n);
    }

    void search(String query, int n) {
        f.searchClientEt.setText(query);
        members(n);
    }

    /** J17: gold members strip and sheet: View more, next page on scroll, search, pick, cancel. */
    @Test
    public void j17_goldMembers() {
        home();
        // Only the first two rows are compared, so getChildAt(1) below is Vikram Singh, profile
        // 103.
        assertEquals(List.of("Rahul Mehta", "Vikram Singh"), visibleTexts(f.goldMemberRV).subList(0, 2));
        f.goldMemberRV.getChildAt(1).performClick();
        assertEquals("CommunityProfile profileUserId=103 profileUserType=Customer", nextScreen());
        f.lblViewMore.performClick();
        members(10);
        assertEquals(STATE_EXPANDED, f.bottomSheetBehavior.getState());
        // Reaching the bottom loads the second page and takes the list from 10 to 12 rows, so rows
        // 10 and 11 are the new page.
        scroll(12);
        assertEquals(List.of("Karan Malhotra", "Ananya Sharma"), visibleTexts(f.clientListsRV).subList(10, 12));
        // The query narrows the list to one row, so child 0 is Priya Nair, profile 104.
        search("pri", 1);
        assertEquals(List.of("Priya Nair"), visibleTexts(f.clientListsRV));
        f.clientListsRV.getChildAt(0).performClick();
        assertEquals("CommunityProfile profileUserId=104 profileUserType=Customer", nextScreen());
        f.bottomSheetCancelImg.performClick();
        idle();
        assertEquals(STATE_COLLAPSED, f.bottomSheetBehavior.getState());
    }

    /** Rule: member pages: the total, no request past the last page, a search restarts at page 1. */
    @Test
    public void memberPaging() {
        home();
        f.lblViewMore.performClick();
        // The first scroll leaves 10 rows and reports a total of 12; the next one loads rows 11
        // and 12; a further scroll at 12 of 12 must leave the page count at 2, because no page
        // past the last may be requested.
        scroll(10);
        assertEquals(12, f.totalClients);
        scroll(12);
        scroll(12);
        assertEquals(2, f.currentPageCount);
        // Search "e" matches five members; the following scroll keeps five rows and the page count
        // is back at 1, because a search restarts paging.
        search("e", 5);
        scroll(5);
        // The total, the page count and the rows are joined into one string, so a single assertion
        // reports all three when it fails.
        assertEquals("5 1 [Rahul Mehta, Neha Kapoor, Kavya Iyer, Sneha Joshi, Meera Pillai]",
                f.totalClients + " " + f.currentPageCount + " " + visibleTexts(f.clientListsRV));
    }

    /** Error paths: an empty first page shows "No members found."; an empty later page keeps the rows. */
    @Test
    public void emptyMemberPages() throws Exception {
        home();
        f.lblViewMore.performClick();
        members(10);
        search("zz", 0);
        // Index 1 of the sheet's visible texts is the empty-list label, and the row list itself
        // must be hidden.
        assertEquals("No members found.", visibleTexts(f.bottomScrolling).get(1));
        assertFalse(f.clientListsRV.isShown());
        // Clearing the search brings back the first ten rows; the backend is then restarted with
        // every member's goldMember set to false, so the next page request adds nothing.
        search("", 10);
        startBackend(data -> data.getAsJsonArray("members").forEach(m -> m.getAsJsonObject().addProperty("goldMember", false)));
        scroll(10);
        // The page count still moves to 2, but the ten rows stay and neither the empty label nor
        // the load-more spinner shows.
        assertEquals(2, f.currentPageCount);
        assertEquals(10, visibleTexts(f.clientListsRV).size());
        assertFalse(f.noClientLbl.isShown() || f.loadMoreLoader.isShown());
    }

    RecyclerView cards() {
        // Builds a standalone horizontal list over the fragment's own notifications, screenWidth
        // and listener, so each card can be bound and measured on its own; adding it to the
        // activity content gives it a layout pass.
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a, RecyclerView.HORIZONTAL, false));
        list.setAdapter(new NotificationAdapter(a, f.homePageData.getNotifications(), f.screenWidth, new NotificationItemListener(f)));
        a.addContentView(list, new ViewGroup.LayoutParams(-1, -2));
        return list;
    }

    static View card(RecyclerView list, int i) {
        // Scrolling and idling first make the list bind the holder at i;
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        list.scrollToPosition(i);
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String looks(View card) {
        // Builds "width colour kind" from the card's layout width, the background colour masked to
        // its low 24 bits and printed as six hex digits, and "icon" when the image view's drawable
        // came from R.drawable.notification_icon. A 980-wide card on opaque 0xFF1E88E5 with the
        // default icon reads "980 1E88E5 icon", and MATCH_PARENT prints as -1.
        return card.getLayoutParams().width + String.format(" %06X ", ((ColorDrawable) card.findViewById(R.id.linearMain).getBackground()).getColor() & 0xFFFFFF)
                + (icon(card.findViewById(R.id.notificationImg)) == R.drawable.notification_icon ? "icon" : "image");
    }

    /** J24: notification cards: 90% width when several, colour (none: black), icon or image; a tap opens the notification's link. */
    @Test
    public void j24_notificationCards() throws Exception {
        home();
        RecyclerView list = cards();
        String[] colours = {"1E88E5", "43A047", "8E24AA", "F4511E"};
        for (int i = 0; i < 4; i++) {
            // The expression binds as (width − width/100*10) + " ", so the number comes first;
            // with integer division a 1080 screen gives 1080 − 10*10 = 980, not 972.
            assertEquals(f.screenWidth - f.screenWidth / 100 * 10 + " " + colours[i] + " icon", looks(card(list, i)));
        }
        assertEquals(List.of("New blog: 5 stretches before leg day"), visibleTexts(card(list, 2)));
        // Card 2 opens a VIEW intent on its web link, and card 0 opens TimelinePost.
        card(list, 2).performClick();
        assertEquals("android.intent.action.VIEW https://example.com/blog/stretches", nextScreen());
        card(list, 0).performClick();
        assertEquals("TimelinePost", nextScreen());

        // A real 4×4 PNG on disk gives the single notification an image that loads from its file
        // URI; its colorCode is left empty.
        File png = File.createTempFile("notification", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        startBackend(data -> member(data).add("notifications", JsonParser.parseString(
                "[{text:'Hi',colorCode:'',image:'" + png.toURI() + "',read:false}]")));
        refresh();
        list = cards();
        View only = card(list, 0);
        // The image loads after binding, so the test waits for the card to report "image": a lone
        // card spans the list (-1) and an empty colour falls back to black.
        waitFor(() -> looks(only).endsWith("image"));
        assertEquals("-1 000000 image", looks(only));
        // The item is replaced with one that has only text and the same position is rebound, so
        // the earlier image must not carry over and the card shows the default icon on black.
        f.homePageData.getNotifications().set(0, new Gson().fromJson("{text:'No colour'}", Notifications.class));
        list.getAdapter().notifyItemChanged(0);
        View rebound = card(list, 0);
        assertEquals("-1 000000 icon [No colour]", looks(rebound) + " " + visibleTexts(rebound));
    }
}
