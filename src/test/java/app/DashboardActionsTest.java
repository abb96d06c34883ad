/*
 * Checks the home screen's quick-action grid, its membership-plan list and its batch cards by
 * clicking views and comparing what the app shows or which screen it starts. Screen starts are
 * read as text descriptions through nextScreen(), and alerts through alert(). Some cases restart
 * the backend with edited data or flip AppApplication switches, which the base class restores
 * afterwards. Others post EventBus events directly to feed data the screen would otherwise receive
 * from its own requests.
 */
package app;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ydl.fitnessgym.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.home.HomePageDO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.ui.dashboard.adapters.FeatureListAdapter;
import app.ui.dashboard.adapters.FeatureListAdapter.FeatureViewHolder;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DashboardActionsTest extends DashboardTest {

    /**
     * Shared prefixes of expected screen descriptions: VIEW for the social-link tiles, FIT for the
     * two analysis tiles that differ only in their screen value.
     */
    static final String VIEW = "android.intent.action.VIEW https://www.", FIT = "BodyPartAnalysis BodyPartsOnly=true customerUserId=101 screen=";
    /**
     * One entry per tile in grid order, as label|icon resource entry name|screen description; a
     * "*" after the icon means that tile's spinner is shown, e.g. "Cardio
     * Analysis|new_cardio_analysis_icon*|" followed by FIT and "cardioAnalysis".
     */
    static final String[] TILES = {"Check-In Reports|workout_report|ProfileStatistics BodyPartsOnly=false",
            "Weight Training Analysis|new_workout_analysis_icon|" + FIT + "wtAnalysis", "Cardio Analysis|new_cardio_analysis_icon*|" + FIT + "cardioAnalysis",
            "Personal Records|new_exercise_graph_icon|PersonalRecords", "Exercise Volume Graphs|new_exercise_graph_icon|ExerciseGraph",
            "Measurement|new_measurement_icon|MeasurementsList screen=homeFeatureAdapter",
            "Workout Plan|new_workout_plan_icon*|WorkoutDays checkInID=CI7 makeSilentCall=true screenType=homeFeatureAdapter",
            "Exercise Library|new_workout_plan_icon*|Workout categoryId=1", "Diet Plan|new_diet_plan_icon|DietDays screen=home",
            "Diet Plan Analysis|new_diet_plan_analysis_icon|DietAnalysis",
            "Subscriptions|new_subscriptions_icon|UserSubscriptions",
            "Offers|new_offers_icon|Offers", "Fitness Goals|fitness_goals|GoalLists",
            "Log Weight|new_log_weight_icon|WeightLists screenType=weight", "Fitness Tools|new_fitness_tools_icon|FitnessToolsList",
            "My Timeline|new_my_timeline_icon|TimelinePost", "Form|timeline_icon|PhysiotherapyAssessment",
            "Recipes|new_recipe_icon|MyRecipes", "Programs|new_courses_icon|VfnProgram",
            "Timetable|new_timetable_icon|TotalCheckIns goToLastRecordDate=true type=TOTAL_CHECKINS",
            "Facebook|new_facebook_icon|" + VIEW + "facebook.example.com/fitnessgym", "Instagram|new_instagram_icon|" + VIEW + "instagram.example.com/fitnessgym",
            "Website|new_website_icon|" + VIEW + "fitnessgym.example.com/", "Linkedin|new_linkedin_icon|" + VIEW + "linkedin.example.com/company/fitnessgym"};

    /**
     * Returns the started screen when the tap opens one directly; otherwise it expects an alert,
     * presses its positive button and returns the alert text followed by the screen that opens
     * then, e.g. "Alert: Please add your child information before browsing plans AddChildForm".
     */
    String tapTile(View tile) {
        tile.performClick();
        if (shadowOf(a).peekNextStartedActivity() != null) {
            return nextScreen();
        }
        String alert = alert();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        idle();
        return alert + " " + nextScreen();
    }

    String tapTile(String label) {
        // Uses the label's position among the visible texts as the child index, which holds only
        // while each tile shows exactly one text; the label must be on screen.
        return tapTile(f.featuresRV.getChildAt(visibleTexts(f.featuresRV).indexOf(label)));
    }

    /** J16: quick actions: 4 columns, icons, badges, each tile's screen (a "Goals" tile too); the plans, calorie-tool and own-program switches. */
    @Test
    public void j16_quickActions() throws Exception {
        home();
        // The grid is four columns wide.
        assertEquals(4, ((GridLayoutManager) f.featuresRV.getLayoutManager()).getSpanCount());
        // Every tile is laid out as a child at once, so the child count equals the TILES count.
        assertEquals(TILES.length, f.featuresRV.getChildCount());
        for (int i = 0; i < TILES.length; i++) {
            FeatureViewHolder tile = (FeatureViewHolder) f.featuresRV.getChildViewHolder(f.featuresRV.getChildAt(i));
            assertEquals(TILES[i], tile.label.getText() + "|" + a.getResources().getResourceEntryName(icon(tile.featureImage))
                    + (tile.spinner.isShown() ? "*" : "") + "|" + tapTile(tile.itemView));
        }
        FeatureListAdapter tiles = (FeatureListAdapter) f.featuresRV.getAdapter();
        // After the first tile's label is changed to "Goals" and rebound, tapping it opens
        // GoalLists instead of that tile's usual screen.
        tiles.featureNames.set(0, "Goals");
        tiles.notifyItemChanged(0);
        idle();
        assertEquals("GoalLists", tapTile("Goals"));
        // With childFormFilled "0", refreshing home starts AddChildForm by itself, and the
        // Subscriptions tile first shows an alert asking for the child's details.
        startBackend(data -> member(data).addProperty("childFormFilled", "0"));
        refresh();
        assertEquals("AddChildForm", nextScreen());
        assertEquals("Alert: Please add your child information before browsing plans AddChildForm", tapTile("Subscriptions"));
        // With calorieToolOnly set, Fitness Tools opens CalorieGoal instead of FitnessToolsList.
        AppApplication.calorieToolOnly = true;
        assertEquals("CalorieGoal saveApiCall=false screenType=homeCalculate", tapTile("Fitness Tools"));
        ((FeatureListAdapter) f.featuresRV.getAdapter()).context = new ContextWrapper(a) {
            @Override
            public Resources getResources() {
                return new Resources(a.getAssets(), null, null) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.SHOW_OWN_PROGRAM ? "0" : a.getString(id);
                    }
                };
            }
        };
        assertEquals("CourseList", tapTile("Programs"));
    }

    /** Rule: a switched-off feature removes its tiles (the first label found of each group). */
    @Test
    public void quickActionRemovals() throws Exception {
        home();
        // Each case is "switch:labels"; e.g. "DietPlan:Diet Plan,Diet Plan Analysis" turns off
        // isDietPlanEnabled and expects both labels gone.
        for (String c : new String[]{"Offers:Offers", "WorkoutPlan:Workout Plan", "WorkoutAnalysis:Weight Training Analysis,Exercise Volume Graphs",
                "CardioAnalysis:Cardio Analysis", "Programs:Programs", "DietPlan:Diet Plan,Diet Plan Analysis", "Recipes:Recipes"}) {
            // getField finds only public fields, so each switch must be a public static of
            // AppApplication.
            Field feature = AppApplication.class.getField("is" + c.split(":")[0] + "Enabled");
            feature.set(null, false);
            refresh();
            // The expected grid is the full QuickActions array minus the case's labels, so the
            // array's order must match the grid's.
            List<String> left = new ArrayList<>(List.of(a.getResources().getStringArray(R.array.QuickActions)));
            left.removeAll(List.of(c.split(":")[1].split(",")));
            assertEquals(c, left, visibleTexts(f.featuresRV));
            // Switched back on so each case removes only its own group.
            feature.set(null, true);
        }
    }

    /** J18: the trainer's plans on home; choosing one subscribes and opens the summary; then the member's plans; posted categories. */
    @Test
    public void j18_plans() throws Exception {
        // Gives the second plan trainer T1, so it counts as the trainer's plan.
        startBackend(d -> d.getAsJsonArray("plans").get(1).getAsJsonObject().addProperty("trainerId", "T1"));
        home();
        waitFor(() -> f.linearMembership.isShown());
        // The card can show before its rows are bound; idling lets them bind.
        idle();
        assertEquals(List.of("Membership plans", "Quarterly Gym Access", "4000 for 3 Months", "Personal Training with Karthik", "6000 for 1 Month"),
                visibleTexts(f.linearMembership));
        // The second row is the trainer's plan; choosing it opens the summary with the plan,
        // subscription and trainer.
        f.membershipRV.getChildAt(1).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("SubscriptionSummary membershipPlanId=PL3 navBarTitle=Personal Training with Karthik subscriptionId=SUB-101-1 trainerId=T1", nextScreen());
        f.refreshPlans("");
        // Refreshing with an empty argument leaves one plan, the member's own.
        waitFor(() -> f.membershipRV.getAdapter().getItemCount() == 1);
        idle();
        assertEquals(List.of("Membership plans", "Personal Training with Karthik", "6000 for 1 Month"), visibleTexts(f.linearMembership));
        // Gson parses this relaxed JSON leniently; posting the category list replaces the plan
        // rows with category names.
        EventBus.getDefault().post(new Gson().fromJson("[{categoryName:'Gym access'},{categoryName:'Yoga'}]",
                new TypeToken<List<SubscriptionCategoryDO>>() { }.getType()));
        idle();
        assertEquals(List.of("Membership plans", "Gym access", "Yoga"), visibleTexts(f.linearMembership));
    }

    View batchDialog() {
        // Waits for the batch dialog to appear as a child fragment and takes the first one, so no
        // other child fragment may come before it.
        waitFor(() -> !f.getChildFragmentManager().getFragments().isEmpty());
        idle();
        return f.getChildFragmentManager().getFragments().get(0).getView();
    }

    /** J21: my batches and a row's timing; join batches lists them marked full/booked (none booked when home has no batch list); joining one reloads home. */
    @Test
    public void j21_batches() throws Exception {
        home();
        // The member's own batch appears under My batches with its timing.
        assertEquals(List.of("My batches", "Join batches", "Sunrise Yoga", "07:00 AM - 08:00 AM"), visibleTexts(f.batchInfoLayout));
        f.rvBatch.getChildAt(0).performClick();
        assertEquals("Sunrise Yoga: Timing: 07:00 AM - 08:00 AM", alert());
        f.joinBatchesLbl.performClick();
        View dialog = batchDialog();
        // Morning Strength is marked Full and Sunrise Yoga, already joined, Booked.
        assertEquals(List.of("Select a batch", "Morning Strength", "06:00 AM - 07:00 AM", "Full", "Evening HIIT", "06:30 PM - 07:30 PM",
                "Sunrise Yoga", "07:00 AM - 08:00 AM", "Booked"), visibleTexts(dialog));
        // Kept to detect the reload: home data is replaced by a new object once joining succeeds.
        HomePageDO old = f.homePageData;
        ((ViewGroup) dialog.findViewById(R.id.batchRows)).getChildAt(1).performClick();
        waitFor(() -> f.homePageData != old);
        idle();
        // The dialog is gone once home reloads.
        assertEquals(List.of(), f.getChildFragmentManager().getFragments());
        assertEquals(List.of("My batches", "Evening HIIT", "06:30 PM - 07:30 PM", "Sunrise Yoga", "07:00 AM - 08:00 AM"), visibleTexts(f.batchInfoLayout));
        // Clearing the private batch list shows the no-list case: the same rows with no Booked
        // marker.
        Field mine = HomePageDO.class.getDeclaredField("batchListInfo");
        mine.setAccessible(true);
        mine.set(f.homePageData, null);
        f.joinBatchesLbl.performClick();
        assertEquals(List.of("Select a batch", "Morning Strength", "06:00 AM - 07:00 AM", "Full", "Evening HIIT", "06:30 PM - 07:30 PM",
                "Sunrise Yoga", "07:00 AM - 08:00 AM"), visibleTexts(batchDialog()));
    }

    static void post(String batches) {
        // Wraps the array text in a batchList object; the text "null" gives a BatchListDO whose
        // list is null.
        EventBus.getDefault().post(new Gson().fromJson("{batchList:" + batches + "}", BatchListDO.class));
    }

    /** Rule: booked when among my batches (any case, first or last), full when enrolled reaches capacity, dropped lacking a count. */
    @Test
    public void batchMarking() throws Exception {
        // The member belongs to B3 and B1, B1 last in the list.
        startBackend(data -> member(data).add("batchIds", JsonParser.parseString("['B3','B1']")));
        home();
        // Traced: B1 and b3 are Booked, the lowercase id still matching B3; B7 at 20 of 20 is
        // Full; B8 shows no mark though it carries batchBooked and batchFull flags, since the
        // marks come from the member's ids and the counts; the entry with an empty id shows
        // unmarked; B9, lacking totalEnrolled, and B10, lacking capacity, are dropped.
        post("[{batchId:'B1',batchName:'B1',capacity:'20',totalEnrolled:'2',genderType:'men'},{batchId:'b3',batchName:'b3',capacity:'15',"
                + "totalEnrolled:'3',genderType:'all'},{batchId:'B7',batchName:'B7',capacity:'20',totalEnrolled:'20',genderType:'all'},{batchId:'B8',"
                + "batchName:'B8',capacity:'20',totalEnrolled:'19',genderType:'all',batchBooked:'1',batchFull:'1'},{batchId:'',batchName:'none',"
                + "capacity:'5',totalEnrolled:'1',genderType:'all',batchBooked:'1'},{batchName:'B9',capacity:'5'},{batchName:'B10',totalEnrolled:'1'}]");
        assertEquals(List.of("Select a batch", "B1", "Booked", "b3", "Booked", "B7", "Full", "B8", "none"), visibleTexts(batchDialog()));
    }

    /** Error path: no batch to list (no list, an empty one, none with both counts) -> "No batches found". */
    @Test
    public void noBatchesFound() {
        home();
        // A null list, an empty list, and a list whose only batch lacks totalEnrolled all end in
        // the same alert.
        for (String batches : new String[]{"null", "[]", "[{batchId:'B9',capacity:'5'}]"}) {
            post(batches);
            idle();
            assertEquals(batches, "Alert: No batches found", alert());
            // Dismissed before the next case so each check sees that case's own alert.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }
}
