/*
 * Shows a customer's per-body-part weight or cardio analysis as a pie chart, four summary cards, a
 * body-part list and, on the weight screen, a paged list of exercise graphs. The "screen" and
 * "customerUserId" intent extras choose the report, and onCreate, the reset action and the date
 * filter each ask CustomerBatchPresenter for it. The report arrives as a WorkoutReportDO on the
 * EventBus, which is registered between onStart and onStop, and goes into showWorkoutReport. That
 * method rebuilds the parallel chart lists and filteredSessionArrayList, whose positions match the
 * pie entries' x indices, so a tapped slice maps straight to its body part in updateSummary.
 * Selecting a slice on the weight screen records selectedSessionIndex and requests graph page 1;
 * the scroll listener fetches later pages, and onVolumeGraphsLoaded appends them.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.profile.DetailedStatsActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitnessgym.R;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.client.core.data.presenter.reports.CustomerBatchPresenter;
import app.client.core.ui.dashboard.filter.DateFilterDialog;
import app.client.core.ui.dashboard.home.adapters.BodyPartAdapter;
import app.ui.dashboard.adapters.VolumeGraphAdapter;
import app.utils.ErrorLogger;
import app.utils.SessionPrefs;
import app.utils.ViewUtils;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Acts as its own click handler, date-filter listener and presenter callback. Of the callback
 * methods below, only onDateFilterApplied and onVolumeGraphsLoaded do work; the other presenter
 * overrides have empty bodies.
 */
public class BodyPartAnalysisActivity extends AppCompatActivity implements View.OnClickListener, DateFilterDialog.FilterListener, CustomerBatchPresenter.Callback {


    public RelativeLayout mainContainer, resetFilterRelative, navBarLayout;
    public NestedScrollView dataScrollView;

    /**
     * The workout, sets, reps and volume text views serve both screens; updateSummary gives them
     * different captions and units for weight and for cardio.
     */
    public TextView headerText, txtSelectFilter, txtTotalWorkout, lblTotalWorkout, txtTotalSets, lblTotalSets,
            txtTotalReps, lblTotalReps, txtTotalVolume, lblTotalVolume, errorText, txtReset,graphHeaderText;

    public LinearLayout linearTotalCount, linearTotalWorkout, linearTotalSets, linearTotalReps, linearTotalVolume, emptyLayout;

    public CardView totalWorkoutCV, totalSetsCV, totalRepsCV, totalVolumeCV;
    public PieChart pieChart;

    public RecyclerView bodyPartRV,graphRecyclerView;

    /**
     * Empty dates mean no date range and are sent to the presenter as they are. customerUserId is
     * replaced from the intent in onCreate before the first request.
     */
    public String startDate = "", endDate = "", customerUserId = "";
    /**
     * Set only by onDateFilterApplied and cleared by the reset action; it decides whether the
     * reset row with the date range is shown.
     */
    public boolean isFilterApplied = false;
    /**
     * Running sums over the kept body parts, zeroed and rebuilt on each report. The weight screen
     * shows them as reps, sets and volume, and the cardio screen as hours, kilocalories and
     * kilometres. String.valueOf on a float prints a decimal, so 12 reps shows as "12.0".
     */
    public float totalReps = 0, totalSets = 0, totalVolume = 0;

    /**
     * Sum of customer sessions over the kept body parts, shown on the workout card while no slice
     * is selected.
     */
    public int TotalSessions = 0;

    public List<WorkoutReportDO.BodyPartSession> bodyPartSession = new ArrayList<>();

    /**
     * xVal, yVal, colors and yValueSet are parallel lists. Position i in each holds the label,
     * session count, slice colour and chart entry of filteredSessionArrayList[i], which is what
     * lets a slice's x index find its body part.
     */
    public ArrayList<String> xVal = new ArrayList<String>();
    public List<Integer> yVal = new ArrayList<Integer>();
    public ArrayList<Integer> colors = new ArrayList<Integer>();
    public ArrayList<Entry> yValueSet = new ArrayList<Entry>();
    /**
     * Body parts from the last report with more than zero sessions, in report order; the index of
     * a selected slice points into this list.
     */
    public ArrayList<WorkoutReportDO.BodyPartSession> filteredSessionArrayList=new ArrayList<>();
    /**
     * Passed unchanged to BodyPartAdapter; this class never assigns it anything but "Total".
     */
    public String period="Total";
    public List<String> periodArray = new ArrayList<>();
    public ImageButton backBtn;
    public ImageView filterBtn;

    /**
     * Copy of the "screen" extra; the workout-card click reads it and BodyPartAdapter receives it.
     */
    public String screenType;

    public TextView graphNoDataLabel;
    /**
     * Empty means no slice is selected and the totals are shown. Otherwise it holds the decimal
     * index of the selected body part in filteredSessionArrayList, which the card click and the
     * scroll pager parse back.
     */
    public String selectedSessionIndex = "";
    public View graphView;
    public VolumeGraphAdapter graphAdapter;
    /**
     * The layout manager the scroll pager queries for visible and held item counts.
     */
    public LinearLayoutManager llManager;
    /**
     * One-based page of exercise graphs last requested. It is reset to 1 on each slice selection
     * and incremented by the scroll pager before each further request.
     */
    public int graphPage = 1;
    /**
     * Most recent graph page response; its total count tells the pager whether more pages exist.
     */
    public WorkoutVolumeGraphDO details;
    /**
     * Backing list shared with graphAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs = new ArrayList<>();

    /**
     * Dispatches the back, filter, reset and workout-card taps. The sets, reps and volume cards
     * also get this listener but have no case here, so their taps do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.filterBtn:
                // onDateFilterApplied, this activity's FilterListener method, stores a chosen
                // range and reloads the report.
                new DateFilterDialog()
                        .show(
                                getSupportFragmentManager(), "");
                break;


            case R.id.txtReset:
                // Clearing both dates and the flag before the request makes the presenter fetch
                // the unfiltered report. highlightValues(null) removes any slice highlight, so the
                // chart matches the totals view that the next report sets up.
                startDate = "";
                endDate = "";
                isFilterApplied = false;
                pieChart.highlightValues(null);

                if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    headerText.setText(getResources().getString(R.string.lbl_weight_analysis));
                    new CustomerBatchPresenter(this).getWeightAnalysis(startDate, endDate, customerUserId);
                    // Hidden again when the report event, or an error event naming this activity,
                    // arrives.
                    ViewUtils.showProgress(this);
                    // The graphs belong to the previously selected body part, so they are emptied
                    // and hidden. The cardio branch needs no such step because updateSummary keeps
                    // the graph views hidden on that screen.
                    volumeGraphs.clear();
                    graphAdapter.notifyDataSetChanged();
                    ViewUtils.hideViews( graphRecyclerView, graphNoDataLabel, graphHeaderText);
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    headerText.setText("Cardio Analysis");
                    new CustomerBatchPresenter(this).getCardioAnalysis(startDate, endDate, customerUserId);
                    ViewUtils.showProgress(this);
                }
                break;

            case R.id.totalWorkoutCV:
                // Only a signed-in user whose stored id matches customerUserId, trimmed and
                // compared ignoring case, can open detailed stats, and only from the weight
                // screen.
                if (SessionPrefs.getInstance().getString(SessionPrefs.USER_ID, "").trim().equalsIgnoreCase(customerUserId)
                        && screenType.trim().equalsIgnoreCase("wtAnalysis")) {
                    Intent i = new Intent(this, DetailedStatsActivity.class);

                    // With no slice selected, the detail screen gets the check-in total type.
                    // Otherwise it gets the selected body part's id and name, found by parsing
                    // selectedSessionIndex back into a list position; for example, "2" gives
                    // filteredSessionArrayList.get(2).
                    if (selectedSessionIndex.equals("")) {
                        i.putExtra("type", "TOTAL_CHECKINS");
                    } else {
                        int sessionPos = Integer.parseInt(selectedSessionIndex);
                        i.putExtra("bodyPartId", filteredSessionArrayList.get(sessionPos).getBodyPartId());
                        i.putExtra("displayName", filteredSessionArrayList.get(sessionPos).getBodyPartName());
                    }
                    startActivity(i);
                }
                    break;

        }
    }

    /**
     * Binds views, hides everything that depends on data, starts the first report request, then
     * builds the graph adapter and the scroll pager. If the "screen" extra is absent, the
     * equalsIgnoreCase call on it throws, the catch logs the message and the remaining setup is
     * skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_part_analysis);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            dataScrollView = findViewById(R.id.dataLayout);
            headerText = findViewById(R.id.newbodyPartLayoutHeader);
            resetFilterRelative = findViewById(R.id.resetFilterRelative);
            txtSelectFilter = findViewById(R.id.txtSelectFilter);
            txtReset = findViewById(R.id.txtReset);
            pieChart = findViewById(R.id.piechart);
            linearTotalCount = findViewById(R.id.linearTotalCount);
            totalWorkoutCV = findViewById(R.id.totalWorkoutCV);
            linearTotalWorkout = findViewById(R.id.linearTotalWorkout);
            txtTotalWorkout = findViewById(R.id.txtTotalWorkout);
            lblTotalWorkout = findViewById(R.id.lblTotalorkout);
            totalSetsCV = findViewById(R.id.totalSetsCV);
            linearTotalSets = findViewById(R.id.linearTotalSets);
            txtTotalSets = findViewById(R.id.txtTotalSets);
            lblTotalSets = findViewById(R.id.lblTotalSets);
            totalRepsCV = findViewById(R.id.totalRepsCV);
            linearTotalReps = findViewById(R.id.linearTotalReps);
            txtTotalReps = findViewById(R.id.txtTotalReps);
            lblTotalReps = findViewById(R.id.lblTotalReps);
            totalVolumeCV = findViewById(R.id.totalVolumeCV);
            linearTotalVolume = findViewById(R.id.linearTotalVolume);
            txtTotalVolume = findViewById(R.id.txtTotalVolume);
            lblTotalVolume = findViewById(R.id.lblTotalVolume);
            bodyPartRV = findViewById(R.id.bodyPartRV);
            errorText = findViewById(R.id.errorTxt);
            emptyLayout = findViewById(R.id.emptyLayout);
            navBarLayout = findViewById(R.id.navBarLayout);
            backBtn = findViewById(R.id.backBtn);
            filterBtn = findViewById(R.id.filterBtn);


            graphRecyclerView = findViewById(R.id.graphRV);
            graphNoDataLabel = findViewById(R.id.graphNoLblTxt);
            graphView = findViewById(R.id.graphView);
            graphHeaderText = findViewById(R.id.graphHEaderTxt);

            // The graph list is set up again further down with a fresh manager, llManager, and
            // that later one is the manager the pager reads.
            graphRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            graphRecyclerView.setNestedScrollingEnabled(false);
            graphRecyclerView.setHasFixedSize(true);
            backBtn.setOnClickListener(this);
            filterBtn.setOnClickListener(this);
            txtReset.setOnClickListener(this);
            totalWorkoutCV.setOnClickListener(this);
            totalSetsCV.setOnClickListener(this);
            totalRepsCV.setOnClickListener(this);
            totalVolumeCV.setOnClickListener(this);

            // Everything that depends on report data stays hidden until showWorkoutReport decides
            // which views to show.
            ViewUtils.hideViews( emptyLayout, navBarLayout, filterBtn, headerText, resetFilterRelative, linearTotalCount, bodyPartRV,
                    errorText, pieChart,graphNoDataLabel);

            // isFilterApplied starts false on a new activity, so on creation this hides the reset
            // row.
            if (isFilterApplied) {
                ViewUtils.showViews( resetFilterRelative);
                txtSelectFilter.setText(startDate + " To " + endDate);
            } else {
                ViewUtils.hideViews( resetFilterRelative);
            }

            screenType = getIntent().getStringExtra("screen");
            customerUserId = getIntent().getStringExtra("customerUserId");


            if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                headerText.setText(getResources().getString(R.string.lbl_weight_analysis));
                new CustomerBatchPresenter(this).getWeightAnalysis(startDate, endDate, customerUserId);
                ViewUtils.showProgress(this);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                headerText.setText("Cardio Analysis");
                // The cardio screen draws the workout card with black text on a white background.
                txtTotalWorkout.setTextColor(Color.parseColor("#000000"));
                lblTotalWorkout.setTextColor(Color.parseColor("#000000"));
                linearTotalWorkout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                new CustomerBatchPresenter(this).getCardioAnalysis(startDate, endDate, customerUserId);
                ViewUtils.showProgress(this);

            }

            periodArray.add("Total");
            periodArray.add("This Week");
            periodArray.add("This Month");
            periodArray.add("Last Week");
            periodArray.add("Last Month");

            // Fonts are applied after the first request is sent, while the data views are still
            // hidden.
            setupViewState();

            // The adapter receives the chart's center text as it stands now, before any slice is
            // chosen, and it shares volumeGraphs with this class.
            graphAdapter = new VolumeGraphAdapter(this, volumeGraphs, (String) pieChart.getCenterText());
            graphRecyclerView.setAdapter(graphAdapter);
            llManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            graphRecyclerView.setLayoutManager(llManager);
            graphRecyclerView.setHasFixedSize(true);
            graphRecyclerView.setNestedScrollingEnabled(false);

            // Pages the exercise graphs: the graph list has nested scrolling turned off, so the
            // outer scroll view is watched instead. The bottom counts as reached when scrollY is
            // at least the last child's height minus the view's height. For example, 3000 px of
            // content in a 1200 px view triggers from scrollY 1800, but only while scrolling down.
            dataScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolled down to the bottom of the content
                    if (view.getChildAt(view.getChildCount() - 1) != null
                            && scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()
                            && scrollY > oldScrollY) {
                        int visibleItemCount = llManager.getChildCount();
                        int totalItemCount = llManager.getItemCount();
                        int pastVisibleItems = llManager.findFirstVisibleItemPosition();
                        // Loads another page only while a slice is selected, a first page has
                        // arrived and fewer items are held than the server total. With a total of
                        // 25 and 10 items held, first visible position 0 plus 10 visible items
                        // reaches 10, so graphPage goes from 1 to 2 and page 2 is requested for
                        // the selected body part.
                        if (!selectedSessionIndex.isEmpty() && details != null
                                && totalItemCount < Integer.parseInt(details.getTotalCount())
                                && (pastVisibleItems + visibleItemCount) >= totalItemCount) {
                            graphPage++;
                            new CustomerBatchPresenter(BodyPartAnalysisActivity.this).getVolumeGraphs(customerUserId,
                                    filteredSessionArrayList.get(Integer.parseInt(selectedSessionIndex)).getBodyPartId(), graphPage);
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Any setup failure is only logged; the activity stays open with whatever was set up
            // before the exception.
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Rebuilds all derived state from one report. It resets the totals and the parallel chart
     * lists, keeps the body parts with sessions, sums their figures and colours them. It then
     * shows the totals through updateSummary and fills either the list and pie chart or the
     * no-data text. Any exception is logged and leaves the screen as far as it got.
     */
    public final void showWorkoutReport(WorkoutReportDO workoutAnalysis) {
        try {
            ViewUtils.showViews( this.headerText);
            if (isFilterApplied) {
                ViewUtils.showViews( resetFilterRelative);
                txtSelectFilter.setText(startDate + " to " + endDate);
            } else {
                ViewUtils.hideViews( resetFilterRelative);
            }
            // Everything is cleared first, so a filtered or reset report replaces the previous one
            // instead of adding to it.
            bodyPartSession.clear();
            yValueSet.clear();
            xVal.clear();
            yVal.clear();
            colors.clear();

            filteredSessionArrayList.clear();

            totalReps = 0;
            totalSets = 0;
            totalVolume = 0;
            TotalSessions = 0;


            if (workoutAnalysis.getBodyPartSession().size() > 0) {
                for (int i = 0; i < workoutAnalysis.getBodyPartSession().size(); i++) {
                    // A body part is kept only when its session count is above zero. A null count
                    // throws on intValue, and the outer catch ends the rebuild.
                    if (workoutAnalysis.getBodyPartSession().get(i).getCustomerSessions().intValue() > 0) {

                        filteredSessionArrayList.add(workoutAnalysis.getBodyPartSession().get(i));

                        // Null figures are skipped, so a body part without reps, sets or volume
                        // adds nothing to that sum.
                        if (workoutAnalysis.getBodyPartSession().get(i).getTotalReps() != null) {
                            totalReps = totalReps + workoutAnalysis.getBodyPartSession().get(i).getTotalReps();
                        }
                        if (workoutAnalysis.getBodyPartSession().get(i).getTotalSets() != null) {
                            totalSets = totalSets + workoutAnalysis.getBodyPartSession().get(i).getTotalSets();
                        }
                        if (workoutAnalysis.getBodyPartSession().get(i).getTotalVolume() != null) {
                            totalVolume = totalVolume + workoutAnalysis.getBodyPartSession().get(i).getTotalVolume();
                        }
                        TotalSessions = TotalSessions + workoutAnalysis.getBodyPartSession()
                                .get(i).getCustomerSessions();
                        // The colour comes from the body part's position i in the full report, not
                        // in the kept list, and from the app's package name, which picks one of
                        // three palettes. If report item 0 has no sessions, item 1 still gets the
                        // case 1 colour; positions past 11 all share the default colour.
                        switch (i) {
                            case 0:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#2D1E08"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#89060C"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#FF9A88"));
                                break;
                            case 1:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#715F3B"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#241C1C"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#F27CB3"));
                                break;

                            case 2:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#503D15"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#DB1213"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#FF8181"));
                                break;
                            case 3:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#110A02"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#330404"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#2F4858"));
                                break;
                            case 4:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#281A07"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#590303"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#62557D"));
                                break;
                            case 5:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#4D402D"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#0D0909"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#41506E"));
                                break;
                            case 6:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#423219"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#C450506"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#8881CB"));
                                break;

                            case 7:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#695735"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#140101"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#C25E6B"));
                                break;

                            case 8:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#867758"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#9B3030"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#C65261"));
                                break;

                            case 9:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#000005"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#453E3E"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#00D3DC"));
                                break;
                            case 10:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#01000E"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#E03636"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#6064E6"));
                                break;

                            case 11:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#272634"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#522A2A"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#518071"));
                                break;
                            default:
                                if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandone")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#968F84"));
                                } else if (getApplicationContext().getPackageName().
                                        equalsIgnoreCase("com.example.brandtwo")) {
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#342929"));
                                } else
                                    workoutAnalysis.getBodyPartSession().get(i).setColorCode(Color.parseColor("#FF9A88"));
                                break;
                        }
                        // Each kept body part appends to colors, xVal and yVal together, which
                        // keeps the three lists aligned with filteredSessionArrayList.
                        colors.add(workoutAnalysis.getBodyPartSession().get(i).getColorCode());
                        xVal.add(workoutAnalysis.getBodyPartSession().get(i).getBodyPartName());
                        yVal.add(workoutAnalysis.getBodyPartSession().get(i).getCustomerSessions());
                    }
                }
            }


            // Entry(value, xIndex) ties each session count to its position, so a tapped slice's x
            // index equals its index in filteredSessionArrayList.
            for (int i = 0; i < yVal.size(); i++) {
                yValueSet.add(new Entry(yVal.get(i), i));
            }
            try {
                // With no kept body parts, one zero-valued entry with an empty label and the
                // default colour is added, so the chart still has data. filteredSessionArrayList
                // stays empty, which keeps the list hidden below.
                if (yValueSet.size() == 0) {
                    colors.add(Color.parseColor("#FF9A88"));
                    xVal.add("");
                    yVal.add(0);
                    yValueSet.add(new Entry(yVal.get(0), 0));
                }
            } catch (Exception e) {
                ErrorLogger.log(e.getLocalizedMessage());
            }
            try {
                // Starts on the totals view, which on the weight screen also clears any earlier
                // slice selection and its graphs.
                updateSummary(true, 0);
            } catch (Exception e) {
                ErrorLogger.log(e.getLocalizedMessage());
            }

            // When body parts were kept, the list is filled through a new BodyPartAdapter built
            // from filteredSessionArrayList, the period and the screen type. Otherwise the no-data
            // message for the current screen is set on both the error text and the chart.
            if (filteredSessionArrayList.size() > 0) {
                ViewUtils.showViews( mainContainer, navBarLayout, filterBtn, pieChart, linearTotalCount, bodyPartRV);
                ViewUtils.hideViews( pieChart, errorText);
                bodyPartRV.setLayoutManager(new LinearLayoutManager(BodyPartAnalysisActivity.this));
                RecyclerView.Adapter<BodyPartAdapter.ViewHolder> bodyAdapter =
                        new BodyPartAdapter(BodyPartAnalysisActivity.this, filteredSessionArrayList, period, screenType);
                bodyPartRV.setAdapter(bodyAdapter);
                bodyAdapter.notifyDataSetChanged();

            } else {
                ViewUtils.hideViews( bodyPartRV, errorText);
                ViewUtils.showViews( mainContainer, navBarLayout, filterBtn, linearTotalCount, pieChart, errorText);
                if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    errorText.setText(getResources().getString(R.string.lbl_no_workout_analysis));
                    pieChart.setNoDataText(getResources().getString(R.string.lbl_no_workout_analysis));
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    errorText.setText("No data found for cardio analysis");
                    pieChart.setNoDataText("No data found for cardio analysis");
                }
            }

            // Draws the pie when there is at least one label; the placeholder step above means an
            // empty report also reaches this branch.
            if (xVal.size() > 0) {
                ViewUtils.showViews( pieChart);

                PieDataSet set1 = new PieDataSet(yValueSet, "");
                set1.setSliceSpace(0.4f);
                set1.setColors(colors);

                // PieData pairs the labels in xVal with the entries of set1 by position.
                ChartData<PieDataSet> data = new PieData(xVal, set1);
                data.setValueTextSize(14f);
                data.setValueTypeface(Typeface.DEFAULT_BOLD);
                data.setValueTextColor(Color.parseColor("#FFFFFF"));
                // setUsePercentValues below makes the chart pass each slice's share as a
                // percentage, which percentFormatter prints with one decimal.
                set1.setValueFormatter(percentFormatter);

                pieChart.setCenterText("");
                pieChart.setCenterTextSize(18);
                pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
                pieChart.setTransparentCircleRadius(0.43f);

                pieChart.setDrawSlicesUnderHole(true);
                pieChart.setUsePercentValues(true);
                pieChart.setRotationEnabled(false);
                // This value replaces the 0.43f set a few lines above, because the later call to
                // the same setter wins.
                pieChart.setTransparentCircleRadius(43f);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDescription("");
                pieChart.animateXY(1000, 1000);
                // A tapped slice shows that body part's figures, and clearing the selection
                // returns to the totals.
                pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, int dataSetIndex, Highlight highlight) {
                        updateChartSelection(BodyPartAnalysisActivity.this, false, e.getXIndex(), e.getVal());
                    }

                    @Override
                    public void onNothingSelected() {
                        updateChartSelection(BodyPartAnalysisActivity.this, true, 0, 0);
                    }
                });
                pieChart.setData(data);
                pieChart.invalidate();
            } else {
                // Taken when there are no labels: the summary cards show dashes, and the reset row
                // follows the filter flag.
                ViewUtils.hideViews( bodyPartRV, resetFilterRelative);
                ViewUtils.showViews( mainContainer, navBarLayout, filterBtn, pieChart, linearTotalCount, errorText);

                txtTotalReps.setText("--");
                txtTotalSets.setText("--");
                txtTotalVolume.setText("--");
                txtTotalWorkout.setText("--");
                if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    errorText.setText(getResources().getString(R.string.lbl_no_workout_analysis));
                    pieChart.setNoDataText(getResources().getString(R.string.lbl_no_workout_analysis));
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    errorText.setText("No data found for cardio analysis");
                    pieChart.setNoDataText("No data found for cardio analysis");
                }
                if (isFilterApplied) {
                    ViewUtils.showViews( resetFilterRelative);
                    txtSelectFilter.setText(startDate + " to " + endDate);
                } else {
                    ViewUtils.hideViews( resetFilterRelative);
                }
            }
            // Runs on every path, after the branches above; the list stays only with kept rows.
            if (filteredSessionArrayList.isEmpty()) ViewUtils.hideViews( bodyPartRV);
        } catch (Exception e) {
            ErrorLogger.log(e.getLocalizedMessage());
        }

    }


    @Override
    public void onResponseError(BaseResponseDO responseCode) {

    }

    @Override
    public void onResponseSuccess(BaseResponseDO responseCode) {

    }

    /**
     * Stores the chosen range and flag, then re-requests the report for the current screen;
     * showWorkoutReport reads the flag again when the report arrives. For any other screen value
     * it returns before showing progress, so no indicator is left waiting.
     */
    @Override
    public void onDateFilterApplied(String startDate, String endDate, boolean isFilterApplied) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.isFilterApplied = isFilterApplied;
        if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
            headerText.setText(getResources().getString(R.string.lbl_weight_analysis));
            new CustomerBatchPresenter(this).getWeightAnalysis(this.startDate, this.endDate, customerUserId);
        } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
            headerText.setText("Cardio Analysis");
            new CustomerBatchPresenter(this).getCardioAnalysis(this.startDate, this.endDate, customerUserId);
        } else return;
        ViewUtils.showProgress(this);
    }

    @Override
    public void onMessageReceived(String message) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * <p>
     * Called on error event
     *
     * @param errorResponse event param
     */
    @Subscribe
    public void onErrorEvent(final ErrorResponse errorResponse) {
        // Error events arrive for any class name; only those naming this activity hide the
        // progress and show the snackbar.
        if (errorResponse.getClassName().equals(BodyPartAnalysisActivity.class.getName())) {
            ViewUtils.hideProgress(this);
            ViewUtils.showSnackbar(mainContainer, "Failed to load data", Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * <p>
     * Overrides the on start event for the activity
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so report and error events posted while the
        // activity is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    /**
     * <p>
     * Overrides the onStop event for the activity
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * <p>
     * Called on success event
     *
     * @param details event param
     */
    @Subscribe
    public void onSuccessEvent(final WorkoutReportDO details) {
        // Hides the progress shown when the request was made, then rebuilds the screen from the
        // report.
        ViewUtils.hideProgress(this);
        showWorkoutReport(details);
    }

    @Override
    public void onCustomerFormLoaded(CustomerFormDetailsDO customerFormDetails) {

    }

    @Override
    public void onPhysiotherapyFormLoaded(PhysiotheraphyFormDetailsDO customerFormDetails) {

    }

    @Override
    public void onAddChildFormLoaded(AddChildFormDO addChildForm) {

    }

    @Override
    public void onChildFormLoaded(ChildFormDO childForms) {

    }

    /**
     * Handles one page of exercise graphs for the selected body part. An empty first page shows
     * the no-data label; otherwise page 1 replaces the list and later pages are appended. A total
     * count that does not parse as an integer throws before the page is added, and the catch
     * clears the graph header.
     */
    @Override
    public void onVolumeGraphsLoaded(WorkoutVolumeGraphDO details) {
        try {
                this.details = details;
                // An empty later page falls to the else branch and adds nothing, leaving the
                // earlier pages in place.
                if (details.getVolumeGraphs().size() == 0 && graphPage == 1) {
                    ViewUtils.hideViews( graphRecyclerView, graphHeaderText);
                    ViewUtils.showViews( graphNoDataLabel);
                    graphHeaderText.setText("");
                    graphNoDataLabel.setText("No exercise graphs found. Log your sets on check-in to view graphs here.");
                }else {
                    ViewUtils.hideViews( graphNoDataLabel);
                    ViewUtils.showViews( graphRecyclerView, graphHeaderText);
                    graphHeaderText.setText("Exercise max weight graphs");
                    final int totalItemCount = Integer.parseInt(details.getTotalCount());
                    if (graphPage == 1) {
                        volumeGraphs.clear();
                    }
                    this.volumeGraphs.addAll(details.getVolumeGraphs());
                    graphAdapter.notifyDataSetChanged();
                }
        } catch (Exception e) {
            graphHeaderText.setText("");
            ErrorLogger.log("graph error "+e.getLocalizedMessage());
        }
    }

    /**
     * Formats slice values with thousands grouping and exactly one decimal in the default locale,
     * so 33.333 becomes "33.3%". Any formatting exception yields "0%".
     */
    public ValueFormatter percentFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            DecimalFormat format = new DecimalFormat("###,###,##0.0");
            try {
                return format.format(value) + "%";
            } catch (Exception e) {
                return "0%";
            }
        }
    };
    /**
     * Static bridge used by the chart listener; value is ignored, and only isTotal and index reach
     * updateSummary.
     */
    public static void updateChartSelection(BodyPartAnalysisActivity activity, boolean isTotal, int index, float value) {
        activity.updateSummary(isTotal, index);
    }

    /**
     * Sets the card captions and values for the current screen, either from the totals when
     * isTotal is true or from the body part at index in filteredSessionArrayList. An index outside
     * that list throws, and the catch only logs it, leaving the cards partly updated.
     */
    public final void updateSummary(boolean isTotal, int index) {
        try {
            if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                lblTotalWorkout.setText(getResources().getString(R.string.lbl_total_workout));
                lblTotalSets.setText("Total Sets");
                lblTotalReps.setText("Total Reps");
                lblTotalVolume.setText("Total Volume");

                if (isTotal) {
                    // Clearing the selection stops the scroll pager and sends the next
                    // workout-card tap to the check-in totals.
                    selectedSessionIndex = "";
                    txtTotalReps.setText(String.valueOf(totalReps));
                    txtTotalSets.setText(String.valueOf(totalSets));
                    txtTotalVolume.setText(String.valueOf(totalVolume) + " Kg");
                    txtTotalWorkout.setText(String.valueOf(TotalSessions));
                    pieChart.setCenterText("");
                    graphHeaderText.setText("");
                    volumeGraphs.clear();
                    graphAdapter.notifyDataSetChanged();
                    ViewUtils.hideViews( graphHeaderText, graphRecyclerView);
                    ViewUtils.hideViews( graphNoDataLabel);

                }
                else {
                    // Stored as text so the card click and the pager can parse it back; for
                    // example, index 3 is kept as "3".
                    selectedSessionIndex = index + "";
                    WorkoutReportDO.BodyPartSession record = filteredSessionArrayList.get(index);

                    String bPartId = record.getBodyPartId();
                    // Graphs are requested only for a non-blank body part id, starting again from
                    // page 1; the reply comes through onVolumeGraphsLoaded.
                    if (bPartId != null && !(bPartId.trim().equalsIgnoreCase(""))) {
                        graphPage = 1;
                        new CustomerBatchPresenter(this).getVolumeGraphs(customerUserId, bPartId, graphPage);
                    }
                    // Null per-part figures are shown as 0, so the card never carries a value left
                    // over from the previous selection.
                    if (record.getTotalReps() != null) {
                        txtTotalReps.setText(String.valueOf(record.getTotalReps()));
                    } else {
                        txtTotalReps.setText("0");
                    }
                    if (record.getTotalSets() != null) {
                        txtTotalSets.setText(String.valueOf(record.getTotalSets()));
                    } else {
                        txtTotalSets.setText("0");
                    }
                    if (record.getTotalVolume() != null) {
                        txtTotalVolume.setText(record.getTotalVolume() + " Kg");
                    } else {
                        txtTotalVolume.setText("0 Kg");
                    }if (record.getCustomerSessions() != null) {
                        txtTotalWorkout.setText(String.valueOf(record.getCustomerSessions()));
                    } else {
                        txtTotalWorkout.setText("0");
                    }
                    pieChart.setCenterText(record.getBodyPartName());

                    customerUserId.equalsIgnoreCase(SessionPrefs.getInstance().getString(SessionPrefs.USER_ID, ""));

                }
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                // The cardio screen reuses the same fields and cards: reps as hours, sets as
                // kilocalories and volume as kilometres. It hides all graph views, since only the
                // weight path requests graphs.
                lblTotalWorkout.setText("Total Sessions");
                lblTotalSets.setText("Calories Burned");
                lblTotalReps.setText("Total Time");
                lblTotalVolume.setText("Total Distance");
                ViewUtils.hideViews(graphView, graphRecyclerView, graphNoDataLabel, graphHeaderText);

                if (isTotal) {
                    // For example, a totalReps of 1.5 shows as "1.5 hr", and a whole number still
                    // prints with ".0".
                    txtTotalReps.setText(String.valueOf(totalReps) + " hr");
                    txtTotalSets.setText(String.valueOf(totalSets) + " kcal");
                    txtTotalVolume.setText(String.valueOf(totalVolume) + " km");
                    txtTotalWorkout.setText(String.valueOf(TotalSessions));
                    pieChart.setCenterText("");
                } else {
                    WorkoutReportDO.BodyPartSession record = filteredSessionArrayList.get(index);

                    if (record.getTotalReps() != null) {
                        txtTotalReps.setText(String.valueOf(record.getTotalReps()) + " hr");
                    } else {
                        txtTotalReps.setText("0 hr");
                    }
                    if (record.getTotalSets() != null) {
                        txtTotalSets.setText(String.valueOf(record.getTotalSets()) + " kcal");
                    } else {
                        txtTotalSets.setText("0 kcal");
                    }
                    if (record.getTotalVolume() != null) {
                        txtTotalVolume.setText(record.getTotalVolume() + " Km");
                    } else {
                        txtTotalVolume.setText("0 km");
                    }
                    if (record.getCustomerSessions() != null) {
                        txtTotalWorkout.setText(String.valueOf(record.getCustomerSessions()));
                    } else {
                        txtTotalWorkout.setText("0");
                    }
                    pieChart.setCenterText(record.getBodyPartName());
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Applies the three ViewUtils font styles: primary to the header and value texts, secondary to
     * the filter range and no-data label, and the label font to the card captions.
     */
    public final void setupViewState() {
        ViewUtils.applyPrimaryFont(this, headerText, linearTotalSets, txtTotalWorkout, txtReset, txtTotalSets, txtTotalReps, txtTotalVolume, graphHeaderText);
        ViewUtils.applySecondaryFont(this, txtSelectFilter, graphNoDataLabel);
        ViewUtils.applyLabelFont(this, lblTotalWorkout, lblTotalSets, lblTotalReps, lblTotalVolume);
    }
}
