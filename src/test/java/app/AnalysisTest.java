/*
 * Robolectric tests of the body-part analysis screen, run against the test backend. Each test
 * opens the screen through open(), which launches the activity and waits until the loader is gone.
 * It then reads the total cards, pie data, graph rows and started intents. Field a always holds
 * the most recently opened activity, so the helpers act on it. Tests that change backend data call
 * startBackend before opening, while the rule tests post events straight onto the EventBus to
 * redraw the open screen without a request.
 */
package app;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ydl.fitnessgym.R;
import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO.VolumeGraph;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.DetailedStatsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.chart.ChartMarkerView;
import app.client.core.ui.dashboard.filter.DateFilterDialog;
import app.ui.dashboard.adapters.VolumeGraphAdapter;
import app.ui.dashboard.adapters.VolumeGraphAdapter.VolumeGraphViewHolder;
import app.utils.ViewUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnalysisTest extends AppTestBase {

    /**
     * Cards of member 101's full weight report in display order, each value followed by its label;
     * tests compare against it after a reset or a deselection.
     */
    static final List<String> TOTALS = List.of("8", "Total Workouts", "60.0", "Total Sets", "190.0", "Total Reps", "22092.5 Kg", "Total Volume");
    BodyPartAnalysisActivity a;

    BodyPartAnalysisActivity open(Intent i) {
        // Fails at once if a tile's intent targets another screen, before anything is launched.
        assertEquals(BodyPartAnalysisActivity.class.getName(), i.getComponent().getClassName());
        a = launch(Robolectric.buildActivity(BodyPartAnalysisActivity.class, i));
        loaded();
        return a;
    }

    BodyPartAnalysisActivity open(String screen, String user) {
        // Builds the intent a tile sends: screen selects the weight or cardio report, and
        // customerUserId selects the member.
        return open(new Intent(RuntimeEnvironment.getApplication(), BodyPartAnalysisActivity.class)
                .putExtra("screen", screen).putExtra("customerUserId", user).putExtra("BodyPartsOnly", true));
    }

    static void loaded() {
        // ViewUtils.loader is null once the report request has finished; idle then runs queued UI
        // work so the views show the result.
        waitFor(() -> ViewUtils.loader == null);
        idle();
    }

    List<String> cards() {
        // Texts come back in layout order, so each card yields its value and then its label.
        return visibleTexts(a.linearTotalCount);
    }

    static void select(Chart<?> chart, int x) {
        // Highlights entry x of the first data set; the tests then read how the screen reacted to
        // that selection.
        chart.highlightValues(new Highlight[]{new Highlight(x, 0)});
    }

    PieDataSet pie() {
        return a.pieChart.getData().getDataSetByIndex(0);
    }

    static List<String> hex(List<Integer> colors) {
        // Masks off alpha and prints the RGB part as #RRGGBB, so colours compare as text whatever
        // their opacity; for example, 0xFF1E3A5F becomes #1E3A5F.
        return colors.stream().map(c -> String.format("#%06X", c & 0xFFFFFF)).collect(Collectors.toList());
    }

    static String day(int ago) {
        // Date n days back in the markers' dd MMM yyyy format, matching points that the backend
        // dates relative to today.
        return LocalDate.now().minusDays(ago).format(DateTimeFormatter.ofPattern("dd MMM yyyy"));
    }

    /** The marker's two lines for each of the first n points of a graph row. */
    static List<String> marks(VolumeGraphViewHolder h, int n) {
        List<String> m = new ArrayList<>();
        // Selecting each point in turn refreshes this one shared marker view, so its two texts
        // must be read right after each selection.
        ChartMarkerView v = (ChartMarkerView) h.chart.getMarkerView();
        for (int x = 0; x < n; x++) {
            select(h.chart, x);
            m.add(v.valueText.getText() + "");
            m.add(v.dateText.getText() + "");
        }
        return m;
    }

    VolumeGraphViewHolder row(int p) {
        // Null when the row at position p is not laid out.
        return (VolumeGraphViewHolder) a.graphRecyclerView.findViewHolderForAdapterPosition(p);
    }

    void chest() {
        open("wtAnalysis", "101");
        // Slice 2 is Chest in the pie order Legs, Back, Chest, Shoulders.
        select(a.pieChart, 2);
        waitFor(() -> a.graphRecyclerView.isShown());
        idle();
    }

    Intent started() {
        // Returns the intent that the click started, or null when it started nothing.
        a.totalWorkoutCV.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** J27: the Weight Training Analysis tile opens the member's report: sessions pie in the palette, totals; no logs: the empty message. */
    @Test
    public void j27_weightAnalysis() throws Exception {
        Intent i = GoalsTest.tile(this, "Weight Training Analysis");
        assertEquals("wtAnalysis 101 true", i.getStringExtra("screen") + " " + i.getStringExtra("customerUserId") + " " + i.getBooleanExtra("BodyPartsOnly", false));
        open(i);
        assertEquals("Weight Training Analysis", a.headerText.getText() + "");
        assertEquals(TOTALS, cards());
        assertEquals(List.of("Legs", "Back", "Chest", "Shoulders"), a.pieChart.getData().getXVals());
        // Sessions per slice, adding up to the 8 total workouts.
        assertEquals("[2.0, 2.0, 3.0, 1.0]", pie().getYVals().stream().map(Entry::getVal).collect(Collectors.toList()) + "");
        assertEquals(List.of("#FF9A88", "#F27CB3", "#FF8181", "#2F4858"), hex(pie().getColors()));
        assertTrue(a.pieChart.isShown() && !a.errorText.isShown());

        // Replaces the workout logs with an empty array, so the reopened report has no rows.
        startBackend(d -> d.add("workoutLogs", new JsonArray()));
        open("wtAnalysis", "101");
        assertTrue(a.errorText.isShown());
        assertEquals(a.getString(R.string.lbl_no_workout_analysis), a.errorText.getText() + "");
        // With no rows every total is zero; the workout count stays an integer while the other
        // figures keep one decimal.
        assertEquals(List.of("0", "Total Workouts", "0.0", "Total Sets", "0.0", "Total Reps", "0.0 Kg", "Total Volume"), cards());
    }

    /** J28: the Cardio Analysis tile opens the cardio report with cardio labels and units, for the totals and for one type; no graphs. */
    @Test
    public void j28_cardioAnalysis() {
        Intent i = GoalsTest.tile(this, "Cardio Analysis");
        assertEquals("cardioAnalysis 101", i.getStringExtra("screen") + " " + i.getStringExtra("customerUserId"));
        open(i);
        assertEquals("Cardio Analysis", a.headerText.getText() + "");
        assertEquals(List.of("Cycling", "Rowing", "Treadmill"), a.pieChart.getData().getXVals());
        assertEquals(List.of("5", "Total Sessions", "1530.0 kcal", "Calories Burned", "3.0 hr", "Total Time", "46.5 km", "Total Distance"), cards());
        select(a.pieChart, 0);
        // Slice 0 (Cycling) shows its own figures; the distance card is checked on its own,
        // lower-cased, so the unit's case does not matter.
        assertEquals(List.of("2", "Total Sessions", "800.0 kcal", "Calories Burned", "1.75 hr", "Total Time"), cards().subList(0, 6));
        assertEquals("35.0 km", (a.txtTotalVolume.getText() + "").toLowerCase());
        assertFalse(a.graphView.isShown());
    }

    /** J29: the filter dialog's dates reload the report for that range, shown on the reset bar; reset reloads it unfiltered. */
    @Test
    public void j29_dateFilterAndReset() {
        open("wtAnalysis", "101");
        a.filterBtn.performClick();
        idle();
        // The filter dialog is the only attached fragment, so index 0 is it.
        View d = ((DateFilterDialog) a.getSupportFragmentManager().getFragments().get(0)).getView();
        // DatePicker months are zero-based, hence getMonthValue() - 1 below.
        LocalDate from = LocalDate.now().minusDays(10), to = LocalDate.now().minusDays(2);
        ((DatePicker) d.findViewById(R.id.startDatePicker)).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        ((DatePicker) d.findViewById(R.id.endDatePicker)).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        d.findViewById(R.id.applyFilterBtn).performClick();
        loaded();
        // Applying the filter closes the dialog.
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(List.of("3", "Total Workouts", "25.0", "Total Sets", "81.0", "Total Reps", "10797.5 Kg", "Total Volume"), cards());
        assertTrue(a.resetFilterRelative.isShown());
        // LocalDate prints as yyyy-MM-dd, so the bar reads, for example, 2025-11-01 to 2025-11-09.
        assertEquals(from + " to " + to, a.txtSelectFilter.getText() + "");
        a.txtReset.performClick();
        loaded();
        assertEquals(TOTALS, cards());
        assertFalse(a.resetFilterRelative.isShown());
    }

    static List<String> names(List<VolumeGraph> graphs) {
        return graphs.stream().map(VolumeGraph::getName).collect(Collectors.toList());
    }

    /** J30: a selected slice shows its body part's figures and name and loads its exercise graphs, the next pages on scrolling to the bottom; another slice starts from page 1; no selection: the totals again. */
    @Test
    public void j30_sliceSelection() throws Exception {
        // Adds a Chest log for Pec Deck dated today with every figure zero; Pec Deck then appears
        // among the graph names below.
        startBackend(data -> data.getAsJsonArray("workoutLogs").add(JsonParser.parseString(
                "{userId:'101',date:'-0d',bodyPartId:'BP1',bodyPartName:'Chest',exercise:'Pec Deck',isBodyWeight:false,sets:0,reps:0,weight:0}")));
        chest();
        assertEquals(List.of("3", "Total Workouts", "29.0", "Total Sets", "101.0", "Total Reps", "7620.0 Kg", "Total Volume"), cards());
        assertEquals("Chest", a.pieChart.getCenterText());
        assertEquals("Exercise max weight graphs", a.graphHeaderText.getText() + "");
        // The first page holds 5 graphs.
        assertEquals(5, a.graphRecyclerView.getChildCount());
        // Reaching the bottom loads the next page, after which the adapter holds all 7.
        a.dataScrollView.scrollTo(0, Integer.MAX_VALUE);
        waitFor(() -> a.graphAdapter.getItemCount() == 7);
        idle();
        assertEquals(7, a.graphRecyclerView.getChildCount());
        assertEquals(List.of("Bench Press", "Cable Fly", "Chest Dips", "Decline Press", "Incline Dumbbell Press", "Pec Deck", "Push Ups"), names(a.volumeGraphs));
        // Selecting Back replaces the list with Back's graphs and resets the page counter.
        select(a.pieChart, 1);
        waitFor(() -> names(a.volumeGraphs).equals(List.of("Deadlift", "Lat Pulldown", "Pull Ups")));
        assertEquals(1, a.graphPage);
        // Clearing the highlight counts as no selection.
        a.pieChart.highlightValues(null);
        assertEquals(TOTALS, cards());
        assertEquals("", a.pieChart.getCenterText());
        assertFalse(a.graphHeaderText.isShown() || a.graphRecyclerView.isShown());
        assertEquals(0, a.graphAdapter.getItemCount());
    }

    /** J26: each exercise of the selected body part gets a line chart and its personal record; a point's marker shows prefix, value, suffix and date; line and circles in the app's colours. */
    @Test
    public void j26_exerciseGraphRows() {
        chest();
        assertEquals(List.of("Bench Press", "Personal record - 55", "Cable Fly", "Personal record - 12.5", "Chest Dips", "Personal record - 0",
                "Decline Press", "Personal record - 40", "Incline Dumbbell Press", "Personal record - 20"), visibleTexts(a.graphRecyclerView));
        // Bench Press points fall 15 days ago, 6 days ago and today; each marker leads with the
        // reps as an RM prefix, then the weight with Kg PR.
        assertEquals(List.of("10 RM x 47.5 Kg PR", day(15), "8 RM x 52.5 Kg PR", day(6), "6 RM x 55 Kg PR", day(0)), marks(row(0), 3));
        // A point with reps and no weight shows only the reps and PR.
        assertEquals(List.of("10 RM PR", day(6)), marks(row(2), 1));
        LineDataSet line = row(0).chart.getData().getDataSetByIndex(0);
        // Compares the line colour and the first circle's colour as RGB text.
        assertEquals(hex(List.of(0x1E3A5F, 0xF57C00)), hex(List.of(line.getColor(), line.getCircleColors().get(0))));
    }

    /** J31: the total workouts card opens detailed stats (totals: type; a slice: its body part), only for the member's own weight report. */
    @Test
    public void j31_totalWorkoutsOpensDetailedStats() {
        open("wtAnalysis", "101");
        Intent i = started();
        assertEquals(DetailedStatsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("TOTAL_CHECKINS", i.getStringExtra("type"));
        select(a.pieChart, 1);
        i = started();
        assertEquals(DetailedStatsActivity.class.getName(), i.getComponent().getClassName());
        // Slice 1 is Back, so the intent carries BP2 and Back and no type extra.
        assertEquals("BP2 Back null", i.getStringExtra("bodyPartId") + " " + i.getStringExtra("displayName") + " " + i.getStringExtra("type"));
        // Neither another member's weight report nor the cardio report starts anything from the
        // card.
        open("wtAnalysis", "102");
        assertNull(started());
        open("cardioAnalysis", "101");
        assertNull(started());
    }

    /** J32: a report that fails to load hides the loader and shows "Failed to load data"; other screens' errors are ignored. */
    @Test
    public void j32_loadErrorShowsSnackbar() {
        open("wtAnalysis", "101");
        // An error tagged for another screen must not show the message.
        EventBus.getDefault().post(new ErrorResponse("other.Screen", "x"));
        idle();
        assertFalse(visibleTexts(a.getWindow().getDecorView()).contains("Failed to load data"));
        // Member 999's report fails to load; the failure also hides the header.
        open("cardioAnalysis", "999");
        assertTrue(visibleTexts(a.getWindow().getDecorView()).contains("Failed to load data"));
        assertFalse(a.headerText.isShown());
    }

    /** Rule: zero-session rows are left out of totals, chart and list; colours follow the row's index in the full list (12 on: #FF9A88); a slice maps to its kept row. */
    @Test
    public void rule_zeroSessionRowsAndPaletteIndex() {
        open("wtAnalysis", "101");
        JsonArray rows = new JsonArray();
        // Row i has i sets and a volume of 10·i; row 1 has zero sessions, and row 2 has null reps.
        for (int i = 0; i < 14; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("bodyPartName", "P" + i);
            r.addProperty("customerSessions", i == 1 ? 0 : 1);
            r.addProperty("totalSets", i);
            r.addProperty("totalVolume", i * 10);
            r.addProperty("totalReps", i == 2 ? null : 1);
            rows.add(r);
        }
        JsonObject report = new JsonObject();
        report.add("bodyPartSession", rows);
        // Posting the report onto the bus redraws the open screen without sending a request.
        EventBus.getDefault().post(new Gson().fromJson(report, WorkoutReportDO.class));
        idle();
        assertEquals(13, pie().getEntryCount());
        assertEquals(13, a.bodyPartRV.getAdapter().getItemCount());
        assertFalse(a.pieChart.getData().getXVals().contains("P1"));
        // Colours come from each row's original index: skipped index 1 drops #F27CB3, indices 2 to
        // 11 follow the palette, and 12 and 13 fall back.
        assertEquals(List.of("#FF9A88", "#FF8181", "#2F4858", "#62557D", "#41506E", "#8881CB", "#C25E6B", "#C65261", "#00D3DC",
                "#6064E6", "#518071", "#FF9A88", "#FF9A88"), hex(pie().getColors()));
        // Sets 0+2+…+13 = 90 and volume 10×90 = 900; reps count 1 for each of the 12 kept rows
        // other than row 2.
        assertEquals(List.of("13", "Total Workouts", "90.0", "Total Sets", "12.0", "Total Reps", "900.0 Kg", "Total Volume"), cards());
        select(a.pieChart, 1);
        // Slice 1 maps to kept row P2: sets 2, volume 20, and null reps shown as 0.
        assertEquals(List.of("1", "Total Workouts", "2.0", "Total Sets", "0", "Total Reps", "20.0 Kg", "Total Volume"), cards());
        assertEquals("P2", a.pieChart.getCenterText());
    }

    /** Rule: graph labels: bodyweight charts reps with " RM x w Kg PR" or " RM PR"; otherwise the weight, no prefix without reps; null name: default; no pr: no record line. */
    @Test
    public void rule_volumeGraphLabels() {
        DetailedStatsActivity c = launch(DetailedStatsActivity.class);
        VolumeGraph[] g = new Gson().fromJson("[{pr:'',isBodyWeight:'1',volumeGraphValues:[{reps:12,value:12.5,recordDate:'05/11/2025'},"
                + "{reps:9,recordDate:'06/11/2025'}]},{name:'Row',pr:'60',volumeGraphValues:[{value:30,recordDate:'07/11/2025'}]}]", VolumeGraph[].class);
        // "Chest" is the name a graph falls back to when it has none.
        VolumeGraphAdapter ad = new VolumeGraphAdapter(c, Arrays.asList(g), "Chest");
        VolumeGraphViewHolder h = (VolumeGraphViewHolder) ad.onCreateViewHolder(new FrameLayout(c), 0);
        List<String> seen = new ArrayList<>();
        // Binds position 1 and then 0 on the same holder, so the second bind must overwrite every
        // label; marks reads 2 - p points, giving 1 for Row and 2 for the first graph.
        for (int p : new int[]{1, 0}) {
            ad.onBindViewHolder(h, p);
            seen.add(h.measurementLabel.getText() + " " + (h.prLabel.getVisibility() == View.VISIBLE ? h.prLabel.getText() : "-"));
            seen.addAll(marks(h, 2 - p));
        }
        // Row has no reps, so it shows only its weight; the nameless graph has an empty pr, so its
        // record line is hidden.
        assertEquals(List.of("Row Personal record - 60", "30 Kg PR", "07 Nov 2025",
                "Chest -", "12 RM x 12.5 Kg PR", "05 Nov 2025", "9 RM PR", "06 Nov 2025"), seen);
    }
}
