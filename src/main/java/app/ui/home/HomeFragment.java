/*
 * Runs the home dashboard screen. It hides every section on creation, requests the home payload
 * through a presenter, then shows and fills each section from the returned HomePageDO. Results
 * arrive as EventBus events to the @Subscribe methods, so the fragment only receives them between
 * onStart and onStop. homePageData holds the last payload, and the section setups, click handling
 * and notification links all read from it. Side flows start from the same screen: a paged member
 * list in a bottom sheet, batch joining, step counting through Google Fit, gym traffic, membership
 * plans and checkout. Many sections also depend on AppApplication flags, "0"/"1" string resources
 * and the app's package name.
 */
package app.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.libraries.other.TrafficMeter;
import com.zaldeto.arccustomerapp.model.community.GymClientListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.zaldeto.arccustomerapp.model.home.LogSetepDO;
import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.CoinBalanceActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.LeaderboardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.FriendListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.ClientTestimonials;
import com.zaldeto.arccustomerapp.view.dashboard.home.FCTrafficActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.CheckoutActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.zaldeto.arccustomerapp.view.starter.FCListingActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.vinay.ticker.lib.TickerView;
import com.ydl.fitnessgym.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dialogs.DateSelectorDialog;
import app.network.batches.CustomerBatchCallback;
import app.network.batches.CustomerBatchPresenter;
import app.network.clients.WorkoutListService;
import app.network.fitnesscenter.BatchJoinListener;
import app.network.fitnesscenter.BatchListCallback;
import app.network.fitnesscenter.FitnessCenterPresenter;
import app.network.home.ServiceAlertCallback;
import app.network.home.ServiceAlertPresenter;
import app.ui.batches.dialogs.BatchSelectionDialog;
import app.ui.clients.adapters.ClientListAdapter;
import app.ui.dashboard.adapters.BatchesAdapter;
import app.ui.dashboard.adapters.BlogsAdapter;
import app.ui.dashboard.adapters.CommunityMembersAdapter;
import app.ui.dashboard.adapters.DailyTasksAdapter;
import app.ui.dashboard.adapters.FeatureListAdapter;
import app.ui.dashboard.adapters.LiveSessionAdapter;
import app.ui.dashboard.adapters.LiveTrainerAdapter;
import app.ui.dashboard.adapters.LiveTrainerAdapter2;
import app.ui.dashboard.adapters.NotificationAdapter;
import app.ui.profile.adapters.ThisWeekActivityAdapter;
import app.ui.shared.listeners.HomeCardListener;
import app.ui.subscriptions.adapters.MembershipPlansAdapter;
import app.utils.AppConstants;
import app.utils.ErrorLogger;
import app.utils.SessionPrefs;
import app.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener, HomeCardListener,
        BatchSelectionDialog.BatchSelectionListener, BatchJoinListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code checked in onActivityResult; a RESULT_OK result carrying it starts the
     * step-count recording subscription.
     */
    private static final int REQUEST_OAUTH = 4097;
    /**
     * Layout inflated in onCreateView; bindViews looks every view up from it, so it must be set
     * before bindViews runs.
     */
    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout headerLayout, advertisementLayout, notificationLayout;
    public RecyclerView advertisementRV;
    public PageIndicatorView pageIndicator;
    public TextView txtFreeTrialNotification, titleTxt, notificationCountTxt;
    public ImageView notificationImg, gymLogoImg, userImg;
    public NestedScrollView scroller;
    //latest notifications
    public RelativeLayout notificationRelative;
    public LinearLayout singleNotifLayout;
    public TextView txtNotification;
    public TickerView tickerView;
    public LinearLayout linearQuickActions, linearTrainerChange, linearGoldMember, linearMembership, todayTaskLayout;
    public RecyclerView goldMemberRV, membershipRV, todayTaskRV;
    public TextView txtLabel, txtTrainerChange, quickActionsLbl, goldmemberLbl, lblTodayTask, txtTrainerName;
    public RelativeLayout upgradeMembrshipLay;
    public LinearLayout transformationLayout, myActivityLayout;
    public ImageView transformationImg, myActivityImg;
    //video call
    public RelativeLayout videoCallLayout;
    public RecyclerView liveSessionRV;
    //checkin
    public CardView checkedInCard, lastWODetailsCard;
    public TextView checkInTime, checkInTimeL, lastCheckInTimeLbl;
    public Button startWorkoutBtn, checkoutBtn;
    // last workout details
    public RelativeLayout lastWODetailsRL;
    public TextView lastWOL, lastWODate, lastWO;
    //totals
    public LinearLayout linearBasic;
    //meter
    public CardView meterCV, campaignCV, campaignPointsRankCV;
    public TextView profileMeterTitle, profileMeterDescription, campaignTxt, campaignPointsTxt, campaignPointsLbl,
            campaignRankTxt, campaignRankLbl;
    public ProgressBar profileMeterBar;
    public ImageView campaignImg;
    public LinearLayout campaignPointsLayout, campaignRankLayout;
    //totals
    public CardView totalTimeCV, totalCheckInCV, thisWeekCV;
    public TextView  totalTimeTxt, totalTimeLbl, totalCheckInTxt, totalCheckInLbl;
    //step count
    public RelativeLayout newStepCountView;
    public ImageView stepImg;
    public TextView  stepCountTxt, stepCountLbl, thisWeekWODaysL;
    public RecyclerView statsDaysRecycler, allTrainersRV, featuresRV, clientListsRV;
    public TextInputLayout clientSearchInputLayout;
    public EditText searchClientEt;
    public TextView allTrainerLbl, noClientLbl, lblViewMore;
    public LinearLayout allTrainerLayout, liveTrainerLayout;
    //Batch
    public LinearLayout batchInfoLayout;
    public TextView batchesLbl, joinBatchesLbl, lblNoBatch;
    public RecyclerView rvBatch;
    public ImageView bottomSheetCancelImg;
    public NestedScrollView bottomScrolling;
    //Live Trainer
    public TextView liveTrainerLbl;
    public RecyclerView liveTrainersRV;
    public CardView communityCard;
    public ImageView communityBgImg;
    public RecyclerView frndsRV;
    //fc traffic views
    public LinearLayout fcTrafficCard;
    public TextView trafficCardHeader;
    public RelativeLayout fcTrafficLayout;
    public TrafficMeter trafficMeter;
    public ImageView maleImg;
    public TextView maleCount, femaleCount;
    public ImageView femaleImg;
    public TextView trafficTimeTxt, trafficDetails, txtTrafficTitle, txtTrafficInfo;
    public CoordinatorLayout mainContainer;
    public LinearLayout bottomSheetContainer;
    public TextView bottomSheetTitleTxt;
    public BottomSheetBehavior bottomSheetBehavior;
    public SpinKitView loadMoreLoader;
    public LinearLayoutManager clientLayoutManager;
    public ClientListAdapter clientListAdapter;
    /**
     * Backing list shared with clientListAdapter. loadClients clears it for page 1 and the
     * GymClientListDO handler appends each later page, calling notifyDataSetChanged after each
     * change so the adapter stays in step with it.
     */
    public ArrayList<GymClientListDO.AllClient> clientList;
    /**
     * Total member count parsed from the last non-empty client page; an empty page leaves the
     * previous value in place.
     */
    public int totalClients;
    public TextView membershipLbl;
    /**
     * Created once by setupSponsoredFeed and then reused. It is removed from handler before each
     * new post and again in onStop, so a reload or a stop does not leave an earlier post queued.
     */
    public Runnable autoScrollRunnable;

    /**
     * Runtime permission requested from onResume on Android Q and later, with request code 190,
     * which onRequestPermissionsResult matches.
     */
    public String[] activityPermissions = {Manifest.permission.ACTIVITY_RECOGNITION};
    /**
     * Host activity, cast in onAttach and cleared in onDetach; used to switch to the community tab
     * from the community card and from notification links.
     */
    public HomeFragmentListener fragmentListener;

    /**
     * Once serviceAlertShown is true, setupHeader stops opening the service choice dialog. While
     * physioPending is true, the next BaseResponseDO event opens the physiotherapy assessment
     * instead of reloading home data.
     */
    public boolean serviceAlertShown = false, physioPending = false;
    public int requestCode = 78;
    public int defaultPage = 1;
    /**
     * Position of the sponsored card whose video onPause pauses.
     */
    public int visibleCardPosition = 0;
    public String defaultText ="";
    public String defaultLabel="";
    public String defaultTitle="";
    public String defaultSubtitle="";
    /**
     * Plan id and title passed on to the subscription summary screen when an AddSubscriptionDO
     * event arrives, so they must hold the chosen plan before that event.
     */
    public String selectedPlanId = "";
    public String selectedPlanTitle = "";
    public int screenWidth;
    /**
     * Page of the member list requested most recently. The "No members found." label appears only
     * when an empty response arrives while this is 1; the lblViewMore tap resets it to 1.
     */
    public int currentPageCount = 1;
    public String searchQuery = "";
    /**
     * Bound to the looper of the thread that constructs the fragment; it carries the sponsored
     * feed's delayed auto-scroll posts.
     */
    public Handler handler = new Handler();
    /**
     * Last home payload. It stays null until the first response arrives, which is how onResume
     * tells a first start from a return to the screen.
     */
    public HomePageDO homePageData;
    /**
     * Step data types checked with GoogleSignIn.hasPermissions before any recording subscription
     * is made.
     */
    public FitnessOptions fitnessOptions;

    /**
     * Builds the Google Fit options once per instance, so every permission check in onResume and
     * onRequestPermissionsResult asks for the same three step data types.
     */
    public HomeFragment() {
        fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
                .build();
    }

    /**
     * Binds the views, wires the listeners, records the screen width, then hides every section so
     * nothing shows until homeDataReceived fills it in. Pull-to-refresh stays off until the first
     * response or error, and the first load shows the blocking loader. Any exception during this
     * setup is logged and the root view is still returned, so a failed bind leaves a blank screen
     * rather than ending the activity.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.new_home_fragment, container, false);
        try {
            bindViews();
            setClickListeners();

            // The screen width in pixels is read once from the default display and kept in
            // screenWidth, which is later passed to the live session and notification adapters.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth  = displayMetrics.widthPixels;

            // Every section starts hidden, mainContainer included. Each setup method later shows
            // only the sections that its data and flags allow.
            ViewUtils.hide(mainContainer, headerLayout, notificationRelative, advertisementLayout,
                    notificationLayout, linearTrainerChange, videoCallLayout, checkedInCard, lastWODetailsCard, fcTrafficCard);
            ViewUtils.hide(linearBasic, newStepCountView, thisWeekCV, allTrainerLayout, linearQuickActions,
                    todayTaskLayout, transformationLayout, myActivityLayout);

            ViewUtils.hide(batchInfoLayout, liveTrainerLayout, communityCard, linearGoldMember, linearMembership, campaignCV,
                    campaignPointsRankCV, meterCV);
            refreshLayout.setEnabled(false);

            loadHomeData(true);

        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }

        return rootView;
    }

    /**
     * Looks up each field view from rootView, then creates the bottom sheet behaviour and the
     * member search. Those two steps need bottomSheetContainer, searchClientEt, clientListsRV and
     * bottomScrolling to be bound first. An exception part way through is logged and leaves the
     * fields after that point unset.
     */
    public final void bindViews() {
        try {
            mainContainer = rootView.findViewById(R.id.mainContainer);
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
            scroller = rootView.findViewById(R.id.scroller);

            headerLayout = rootView.findViewById(R.id.headerLayout);
            titleTxt = rootView.findViewById(R.id.txtTitle);
            gymLogoImg = rootView.findViewById(R.id.gymLogoImg);
            notificationRelative = rootView.findViewById(R.id.notificationRelative);
            notificationImg = rootView.findViewById(R.id.notificationImg);
            notificationCountTxt = rootView.findViewById(R.id.notificationCountTxt);
            userImg = rootView.findViewById(R.id.userImg);

            advertisementLayout = rootView.findViewById(R.id.advertisementLayout);
            advertisementRV = rootView.findViewById(R.id.advertisementRV);
            pageIndicator = rootView.findViewById(R.id.pageIndicator);
            txtFreeTrialNotification = rootView.findViewById(R.id.txtFreeTrialNotification);
            notificationLayout = rootView.findViewById(R.id.notificationLayout);

            //latest notifications
            singleNotifLayout = rootView.findViewById(R.id.singleNotifLayout);
            txtNotification = rootView.findViewById(R.id.txtNotification);
            tickerView = rootView.findViewById(R.id.tickerView);

            linearTrainerChange = rootView.findViewById(R.id.linearTrainerChange);
            txtLabel = rootView.findViewById(R.id.txtLabel);
            txtTrainerName = rootView.findViewById(R.id.txtTrainerName);
            txtTrainerChange = rootView.findViewById(R.id.txtTrainerChange);
            //video call
            videoCallLayout = rootView.findViewById(R.id.videoCallLayout);
            liveSessionRV = rootView.findViewById(R.id.liveSessionRV);

            meterCV = rootView.findViewById(R.id.meterCV);
            profileMeterTitle = rootView.findViewById(R.id.profileMeterTitle);
            profileMeterDescription = rootView.findViewById(R.id.profileMeterDescription);
            profileMeterBar = rootView.findViewById(R.id.profileMeter);

            campaignCV = rootView.findViewById(R.id.campaignCV);
            campaignImg = rootView.findViewById(R.id.campaignImg);
            campaignTxt = rootView.findViewById(R.id.campaignTxt);
            campaignPointsRankCV = rootView.findViewById(R.id.campaignPointsRankCV);
            campaignPointsLayout = rootView.findViewById(R.id.campaignPointsLayout);
            campaignPointsTxt = rootView.findViewById(R.id.campaignPointsTxt);
            campaignPointsLbl = rootView.findViewById(R.id.campaignPointsLbl);
            campaignRankLayout = rootView.findViewById(R.id.campaignRankLayout);
            campaignRankTxt = rootView.findViewById(R.id.campaignRankTxt);
            campaignRankLbl = rootView.findViewById(R.id.campaignRankLbl);

            checkedInCard = rootView.findViewById(R.id.checkedInCard);
            checkInTime = rootView.findViewById(R.id.checkInTime);
            checkInTimeL = rootView.findViewById(R.id.checkInTimeL);
            lastCheckInTimeLbl = rootView.findViewById(R.id.lastCheckInTimeLbl);
            startWorkoutBtn = rootView.findViewById(R.id.startWorkoutBtn);
            checkoutBtn = rootView.findViewById(R.id.checkoutBtn);

            lastWODetailsCard = rootView.findViewById(R.id.lastWODetailsCard);
            lastWODetailsRL = rootView.findViewById(R.id.lastWODetailsRL);
            lastWOL = rootView.findViewById(R.id.lastWOL);
            lastWODate = rootView.findViewById(R.id.lastWODate);
            lastWO = rootView.findViewById(R.id.lastWO);
            //totals
            linearBasic = rootView.findViewById(R.id.linearBasic);
            totalTimeCV = rootView.findViewById(R.id.totalTimeCV);
            totalTimeTxt = rootView.findViewById(R.id.totalTimeTxt);
            totalTimeLbl = rootView.findViewById(R.id.totalTimeLbl);
            totalCheckInCV = rootView.findViewById(R.id.totalCheckInCV);
            totalCheckInTxt = rootView.findViewById(R.id.totalCheckInTxt);
            totalCheckInLbl = rootView.findViewById(R.id.totalCheckInLbl);
            //step count
            newStepCountView = rootView.findViewById(R.id.newStepCountView);
            stepImg = rootView.findViewById(R.id.stepImg);
            stepCountTxt = rootView.findViewById(R.id.stepCountTxt);
            stepCountLbl = rootView.findViewById(R.id.stepCountLbl);
            thisWeekCV = rootView.findViewById(R.id.thisWeekCV);
            thisWeekWODaysL = rootView.findViewById(R.id.thisWeekWODaysL);
            statsDaysRecycler = rootView.findViewById(R.id.statsDaysRV);
            allTrainerLayout = rootView.findViewById(R.id.allTrainerLayout);
            allTrainerLbl = rootView.findViewById(R.id.allTrainerLbl);
            allTrainersRV = rootView.findViewById(R.id.allTrainersRV);
            //quick actions
            linearQuickActions = rootView.findViewById(R.id.linearQuickActions);
            quickActionsLbl = rootView.findViewById(R.id.quickActionsLbl);
            featuresRV = rootView.findViewById(R.id.featuresRV);

            linearMembership = rootView.findViewById(R.id.linearMembership);
            membershipLbl = rootView.findViewById(R.id.membershipLbl);
            membershipRV = rootView.findViewById(R.id.membershipRV);

            linearGoldMember = rootView.findViewById(R.id.linearGoldMember);
            goldmemberLbl = rootView.findViewById(R.id.goldmemberLbl);
            lblViewMore = rootView.findViewById(R.id.lblViewMore);
            goldMemberRV = rootView.findViewById(R.id.goldMemberRV);

            todayTaskLayout = rootView.findViewById(R.id.todayTaskLayout);
            lblTodayTask = rootView.findViewById(R.id.lblTodayTask);
            todayTaskRV = rootView.findViewById(R.id.todayTaskRV);

            upgradeMembrshipLay = rootView.findViewById(R.id.upgradeMembrshipLay);
            transformationLayout = rootView.findViewById(R.id.transformationLayout);
            transformationImg = rootView.findViewById(R.id.transformationImg);
            myActivityLayout = rootView.findViewById(R.id.myActivityLayout);
            myActivityImg = rootView.findViewById(R.id.myActivityImg);

            //batches
            batchInfoLayout = rootView.findViewById(R.id.batchInfoLayout);
            batchesLbl = rootView.findViewById(R.id.batchesLbl);
            joinBatchesLbl = rootView.findViewById(R.id.joinBatchesLbl);
            rvBatch = rootView.findViewById(R.id.rvBatch);
            lblNoBatch = rootView.findViewById(R.id.lblNoBatch);

            //trainers
            liveTrainerLayout = rootView.findViewById(R.id.liveTrainerLayout);
            liveTrainerLbl = rootView.findViewById(R.id.liveTrainerLbl);
            liveTrainersRV = rootView.findViewById(R.id.liveTrainersRV);
            //community
            communityCard = rootView.findViewById(R.id.communityCard);
            communityBgImg = rootView.findViewById(R.id.communityBgImg);
            frndsRV = rootView.findViewById(R.id.frndsRV);
            //fc traffic
            fcTrafficCard = rootView.findViewById(R.id.fcTrafficCard);
            trafficCardHeader = rootView.findViewById(R.id.trafficCardHeader);
            fcTrafficLayout = rootView.findViewById(R.id.fcTrafficLayout);
            trafficMeter = rootView.findViewById(R.id.snake);
            maleImg = rootView.findViewById(R.id.maleImg);
            maleCount = rootView.findViewById(R.id.maleCount);
            femaleImg = rootView.findViewById(R.id.femaleImg);
            femaleCount = rootView.findViewById(R.id.femaleCount);
            trafficTimeTxt = rootView.findViewById(R.id.trafficTimeTxt);
            trafficDetails = rootView.findViewById(R.id.trafficDetails);
            txtTrafficTitle = rootView.findViewById(R.id.txtTrafficTitle);
            txtTrafficInfo = rootView.findViewById(R.id.txtTrafficInfo);
            //bottom sheet
            bottomSheetContainer = rootView.findViewById(R.id.bottomSheetContainer);
            bottomScrolling = rootView.findViewById(R.id.bottomScrolling);
            bottomSheetTitleTxt = rootView.findViewById(R.id.bottomSheetTitleTxt);
            bottomSheetCancelImg = rootView.findViewById(R.id.bottomSheetCancelImg);

            clientSearchInputLayout = rootView.findViewById(R.id.inputSearchClientTil);
            searchClientEt = rootView.findViewById(R.id.searchClientEt);
            clientListsRV = rootView.findViewById(R.id.clientListsRV);
            noClientLbl = rootView.findViewById(R.id.noClientLbl);
            loadMoreLoader = rootView.findViewById(R.id.loadMoreLoader);

            // BottomSheetBehavior.from throws when the view's layout params carry no
            // BottomSheetBehavior, so the sheet container has to be set up as a bottom sheet
            // inside the coordinator layout.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);
            setupClientSearch();

            ViewUtils.setFont(getActivity(), trafficCardHeader, txtTrafficTitle);
            ViewUtils.applyFont(getActivity(), maleCount, femaleCount, trafficTimeTxt, trafficDetails, txtTrafficInfo);

        } catch (Exception e) {
           ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Wires the bottom-sheet member list: a text watcher on the search box, an empty list shared
     * with the adapter, a vertical layout manager, and a scroll listener on the enclosing
     * NestedScrollView. Nested scrolling is turned off on the RecyclerView, so the outer
     * NestedScrollView does the scrolling and its listener is the one attached. The watcher,
     * adapter listener and scroll listener each receive this fragment.
     */
    public final void setupClientSearch(){
        searchClientEt.addTextChangedListener(new SearchTextWatcher(this));
        clientList = new ArrayList<GymClientListDO.AllClient>();
        clientListAdapter = new ClientListAdapter(getContext(), clientList, new ClientSelectListener(this), "1");
        clientListsRV.setAdapter(clientListAdapter);
        clientLayoutManager = new LinearLayoutManager(getContext());
        clientListsRV.setLayoutManager(clientLayoutManager);
        clientListsRV.setNestedScrollingEnabled(false);
        clientListsRV.setHasFixedSize(true);
        bottomScrolling.setOnScrollChangeListener(new ClientScrollListener(this));
    }

    /**
     * Requests one page of members for the search query. A call still in flight is cancelled
     * first, leaving only the newest request running. Page 1 clears the list and shows the
     * blocking loader; any later page keeps the existing rows and shows only the small load-more
     * spinner.
     */
    public final void loadClients(int page, String query){
        WorkoutListService service = new WorkoutListService(getContext());
        // activeCall is static and shared by every WorkoutListService instance, so this cancels a
        // request started by any earlier call, not just one from this service object.
        if(WorkoutListService.activeCall != null){
            WorkoutListService.activeCall.cancel();
            WorkoutListService.activeCall = null;
        }
        if(page == 1){
            ViewUtils.showLoader(getContext());
            clientList.clear();
            clientListAdapter.notifyDataSetChanged();
        } else {
            loadMoreLoader.setVisibility(View.VISIBLE);
        }
        service.fetchClients(page, query, "1");
    }

    /**
     * Routes each tappable view to onClick, which switches on the view id; pull-to-refresh goes to
     * onRefresh instead. A view added here needs a matching case in onClick, or the tap does
     * nothing.
     */
    public final void setClickListeners() {
        refreshLayout.setOnRefreshListener(this);
        notificationRelative.setOnClickListener(this);
        notificationImg.setOnClickListener(this);
        notificationCountTxt.setOnClickListener(this);
        userImg.setOnClickListener(this);

        txtFreeTrialNotification.setOnClickListener(this);
        singleNotifLayout.setOnClickListener(this);

        campaignCV.setOnClickListener(this);
        campaignPointsLayout.setOnClickListener(this);
        campaignRankLayout.setOnClickListener(this);

        linearTrainerChange.setOnClickListener(this);
        txtTrainerChange.setOnClickListener(this);

        startWorkoutBtn.setOnClickListener(this);
        checkoutBtn.setOnClickListener(this);

        lastWODetailsCard.setOnClickListener(this);
        lastWODetailsRL.setOnClickListener(this);

        totalTimeCV.setOnClickListener(this);
        totalCheckInCV.setOnClickListener(this);

        newStepCountView.setOnClickListener(this);
        thisWeekCV.setOnClickListener(this);

        statsDaysRecycler.setOnClickListener(this);

        upgradeMembrshipLay.setOnClickListener(this);
        lblViewMore.setOnClickListener(this);
        bottomSheetCancelImg.setOnClickListener(this);

        transformationLayout.setOnClickListener(this);
        transformationImg.setOnClickListener(this);
        myActivityLayout.setOnClickListener(this);
        myActivityImg.setOnClickListener(this);


        joinBatchesLbl.setOnClickListener(this);

        fcTrafficCard.setOnClickListener(this);
        communityCard.setOnClickListener(this);
    }

    /**
     * Starts a home fetch tagged with this class's name so onError can pick out its own failures.
     * showLoader is true for the first load and after a BaseResponseDO success. It is false for
     * pull-to-refresh and for reloads on resume, which use the refresh spinner or stay silent. The
     * payload arrives at homeDataReceived.
     */
    public final void loadHomeData(boolean showLoader) {
        if(showLoader){
            ViewUtils.showLoader(getActivity());
        }
        ServiceAlertPresenter presenter = new ServiceAlertPresenter(getActivity(), HomeFragment.class.getName());
        presenter.fetchHome();
    }

    /**
     * Receives every ErrorResponse posted while registered, but acts only on errors whose class
     * name matches this fragment's name. That name is the one passed to the home presenter and the
     * active-subscription presenter; errors from other screens are ignored.
     */
    @Subscribe
    public void onError(ErrorResponse response) {
        if(response.getClassName().equals(HomeFragment.class.getName())){
            ErrorLogger.logError("error in home");
            // Refresh was disabled in onCreateView until the first response. Re-enabling it here
            // lets the user retry after a failed load; a pull-to-refresh spinner stops.
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
            ViewUtils.hideLoader(getActivity());
        }
    }

    /**
     * Stores the home payload and fills every section. The loader and refresh spinner stop first,
     * so they end even if the setup that follows throws. If the child form is flagged "0", the
     * user is sent to the child form screen and the method returns before mainContainer is shown.
     * Otherwise the section setups run in order, each inside its own try so one failing section
     * does not stop the next.
     */
    @Subscribe
    public void homeDataReceived(HomePageDO pageDo) {
        ViewUtils.hideLoader(getActivity());
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // Refresh is enabled on every successful response as well, so the first success also
        // unlocks pull-to-refresh.
        refreshLayout.setEnabled(true);
        try {
            this.homePageData = pageDo;
            // The profile id is saved only when it is non-empty, so an empty value keeps the id
            // already stored.
            if(pageDo.getCustomerProfileId() != null && !homePageData.getCustomerProfileId().equalsIgnoreCase("")){
                SessionPrefs.getInstance().put(SessionPrefs.KEY_PROFILE_ID, homePageData.getCustomerProfileId());
            }

            //child yogis
            if(homePageData.getIsChildFormFilled() != null && homePageData.getIsChildFormFilled().equalsIgnoreCase("0")){
                // Only the exact value "0", in any case, triggers the redirect; a null flag or any
                // other value lets the dashboard load.
                ViewUtils.showToast(getContext(), "Please add your child information");
                Intent notificationIntent = new Intent(getContext(), AddChildFormActivity.class);
                startActivity(notificationIntent);
                // The flag stays false after this redirect and becomes true on the next payload
                // that passes the check.
                AppApplication.isChildFormFilled = false;
                return;
            }

            AppApplication.isChildFormFilled = true;
            // Plan, service alert and subscription requests start before the sections are drawn;
            // their answers arrive later as separate events or listener calls.
            loadPlansOnHome();

            ViewUtils.show(mainContainer);
            setupHeader();
            setupSponsoredFeed();
            setupNotifications();
            setupTrainerChange();
            setupLiveSessions();
            setupProfileMeter();
            setupCampaign();
            setupCheckInCard();
            setupLastWorkout();
            setupTotals();
            setupStepCount();
            setupThisWeek();
            setupTrainers();
            setupQuickActions();
            setupMembers();
            setupDailyTasks();
            setupTransformations();
            setupBatches();
            setupCommunity();

        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fires the secondary requests that follow a home load. Service alerts and the traffic branch
     * are skipped for workout-only and sign-up members. With traffic disabled the traffic card is
     * hidden; otherwise the active subscription is requested with this class's name as the tag.
     * When SHOW_PLAN_ON_HOME is "1", membership plans are also requested, with this fragment set
     * as the presenter's listener.
     */
    public final void loadPlansOnHome(){
        if(!AppApplication.isWorkoutOnlyMode && !AppApplication.isSignUpMember){
            ServiceAlertPresenter serviceAlertPresenter = new ServiceAlertPresenter(getActivity());
            serviceAlertPresenter.loadServiceAlerts();
            if(!AppApplication.isTrafficEnabled){
                ViewUtils.hide(fcTrafficCard);
            } else {
                FitnessCenterPresenter presenter = new FitnessCenterPresenter(getActivity(), HomeFragment.class.getName());
                presenter.loadActiveSubscription();
            }

        }
        if(getContext().getResources().getString(R.string.SHOW_PLAN_ON_HOME).equalsIgnoreCase("1")){
            ViewUtils.showLoader(getContext());
            FitnessCenterPresenter fitnessCenterPresenter = new FitnessCenterPresenter(getContext());
            fitnessCenterPresenter.listener = this;
            // The trainer id comes from global AppApplication state, not from the home payload.
            fitnessCenterPresenter.loadPlans(AppApplication.trainerId, "");
        }
    }

    /**
     * Uses the same resource gate as the plan branch of loadPlansOnHome. Instead of the general
     * plan list, it loads the plans for the signed-in user id from SessionPrefs, or for "" when no
     * id is stored.
     */
    public void refreshPlans(String value) {
        if(getContext().getResources().getString(R.string.SHOW_PLAN_ON_HOME).equalsIgnoreCase("1")){
            ViewUtils.showLoader(getContext());
            FitnessCenterPresenter fitnessCenterPresenter = new FitnessCenterPresenter(getContext());
            fitnessCenterPresenter.listener = this;
            fitnessCenterPresenter.loadUserPlans(SessionPrefs.getInstance().getString(SessionPrefs.KEY_USER_ID, ""), "",
                    AppApplication.trainerId);
        }
    }

    /**
     * Shows the membership section only for a non-empty plan list; a null list hides it just as an
     * empty one does. A fresh adapter is bound on every call, so repeated loads replace the rows
     * rather than adding to them. The plan listener receives this fragment.
     */
    public void plansReceived(MembershipListDO mldo) {
        ViewUtils.hideLoader(getContext());
        try {
            if(mldo.getMembershipPlans() != null && mldo.getMembershipPlans().size() > 0){
                ViewUtils.show(linearMembership);
                MembershipPlansAdapter adapter = new MembershipPlansAdapter(getContext(), mldo.getMembershipPlans(),
                        new MembershipPlanListener(this));
                // A new layout manager is set on each call along with the new adapter.
                membershipRV.setLayoutManager(new LinearLayoutManager(getContext()));
                membershipRV.setHasFixedSize(true);
                membershipRV.setNestedScrollingEnabled(false);
                membershipRV.setAdapter(adapter);
            }else{
                ViewUtils.hide(linearMembership);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Ends the loader for any generic success response. physioPending is cleared before the
     * assessment screen starts, so only one response is routed there. Every other success reloads
     * the home payload with the loader, so the dashboard reflects the change.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO brdo) {
        try {
            ViewUtils.hideLoader(getActivity());
            if(physioPending) {
                physioPending = false;
                Intent intent = new Intent(getActivity(), PhysiotherapyAssessmentActivity.class);
                startActivity(intent);
            } else {
                loadHomeData(true);
            }

        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Subscribes the last signed-in Google account to cumulative step recording through the
     * Fitness Recording API, and passes this fragment to the success listener. It is reached after
     * the fitness permission check in subscribeStepsIfPermitted, or after an OAuth result with
     * RESULT_OK.
     */
    public void subscribeToStepCount(){
        Task<Void> subscribeTask = Fitness.getRecordingClient(getActivity(), GoogleSignIn.getLastSignedInAccount(getActivity()))
                .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE);
        subscribeTask.addOnSuccessListener(
                new StepCountListener(this));
    }

    /**
     * Sends the user's service choice directly through the presenter's static apiService rather
     * than a presenter method, using the stored user id, or "0" when none is saved. The loader
     * shown here is not hidden in this method, so the response handling has to end it.
     */
    public static void sendServiceAlert(HomeFragment fragment, int choice){
        ViewUtils.showLoader(fragment.getContext());
        ServiceAlertPresenter presenter= new ServiceAlertPresenter(fragment.getContext());
        String userId = SessionPrefs.getInstance().getString(SessionPrefs.KEY_USER_ID, "0");
        ServiceAlertPresenter.apiService.serviceAlert(AppConstants.AUTH_TOKEN, "application/x-www-form-urlencoded", userId, choice)
                .enqueue(new ServiceAlertCallback(presenter));
    }

    /**
     * BatchJoinListener entry point. It posts a join request for batchId with the stored user id,
     * or "0", and leaves the loader up for the response to end.
     */
    @Override
    public void joinBatch(String batchId) {
        ViewUtils.showLoader(getContext());
        CustomerBatchPresenter customerBatchPresenter= new CustomerBatchPresenter(getContext());
        String userId = SessionPrefs.getInstance().getString(SessionPrefs.KEY_USER_ID, "0");
        CustomerBatchPresenter.apiService.customerJoinBatch(AppConstants.AUTH_TOKEN, "application/x-www-form-urlencoded", userId, batchId)
                .enqueue(new CustomerBatchCallback(customerBatchPresenter));
    }

    /**
     * Step log responses only end the loader; no section is refreshed.
     */
    @Subscribe
    public void onSuccessEvent(LogSetepDO lsdo) {
        ViewUtils.hideLoader(getContext());
    }

    /**
     * Appends one page of members to the bottom-sheet list. An empty page 1 shows "No members
     * found." and hides the list; an empty later page changes nothing, so rows from earlier pages
     * stay. A non-empty page shows the list and search field, records the total, adds every
     * member, expands the sheet and installs the sheet callback.
     */
    @Subscribe
    public void onSuccessEvent(GymClientListDO gcldo) {
        ViewUtils.hideLoader(getContext());
        ViewUtils.hide(loadMoreLoader);
        try {
            bottomSheetTitleTxt.setText("Gold UMS Member");
            if(gcldo.getAllClients().size() == 0){
                if(currentPageCount == 1){
                    ViewUtils.show(noClientLbl);
                    noClientLbl.setText("No members found.");
                    ViewUtils.hide(clientListsRV);
                }
            } else {
                ViewUtils.hide(noClientLbl);
                ViewUtils.show(clientListsRV, clientSearchInputLayout, searchClientEt);
                // The total arrives as a string; for example "24" becomes 24. A value that is not
                // a whole number throws here, before any rows are added, and the catch below logs
                // it.
                totalClients = Integer.parseInt(gcldo.getTotalClients());
                for(int i = 0 ; i < gcldo.getAllClients().size() ; i++){
                    clientList.add(gcldo.getAllClients().get(i));
                }
                clientListAdapter.notifyDataSetChanged();
                // The sheet expands only when rows arrive. The callback, which receives this
                // fragment, is set again on every non-empty page.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetCallback(this));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Prepares the batch list for the selection dialog, marking each batch as booked or not and as
     * full or not. Only batches that have both a capacity and an enrolment count reach the dialog;
     * the rest are marked but dropped. An empty result, or a null or empty incoming list, shows a
     * "No batches found" alert instead.
     */
    @Subscribe
    public void onSuccessEvent(BatchListDO bldo){
        ViewUtils.hideLoader(getContext());
        if(bldo.getBatchList() != null && bldo.getBatchList().size() > 0){
            ArrayList<BatchList> list = new ArrayList<BatchList>();
            for(int i = 0 ; i < bldo.getBatchList().size() ; i++){
                //check batch book or not
                if( bldo.getBatchList().get(i).getBatchId() != null && !bldo.getBatchList().get(i).getBatchId().equalsIgnoreCase("")) {
                    // A batch counts as booked when its id matches any id in homePageData's batch
                    // list. The break keeps "1" once a match is found; otherwise the last
                    // comparison leaves "0". With an empty or null home batch list this loop never
                    // runs and the flag stays as received.
                    for (int j = 0; homePageData.getBatchListInfo() != null && j < homePageData.getBatchListInfo().size(); j++) {
                        BatchList bookData = homePageData.getBatchListInfo().get(j);
                        if (bookData.getBatchId() != null && !bookData.getBatchId().equalsIgnoreCase("")
                                && bookData.getBatchId().equalsIgnoreCase(bldo.getBatchList().get(i).getBatchId())) {
                            bldo.getBatchList().get(i).setBatchBooked("1");
                            break;
                        } else {
                            bldo.getBatchList().get(i).setBatchBooked("0");
                        }
                    }
                } else {
                    // A batch with no id cannot match a joined batch, so it is marked as not
                    // booked.
                    bldo.getBatchList().get(i).setBatchBooked("0");
                }

                //check batch full
                if((bldo.getBatchList().get(i).getCapacity() != null && !bldo.getBatchList().get(i).getCapacity().equalsIgnoreCase(""))
                        && ((bldo.getBatchList().get(i).getTotalEnrolled() != null && !bldo.getBatchList().get(i).getTotalEnrolled().equalsIgnoreCase("")))){
                    String maxCapacity = bldo.getBatchList().get(i).getCapacity();
                    String currentCapacity = bldo.getBatchList().get(i).getTotalEnrolled();
                    // A batch is full when enrolment is not below capacity. For example, capacity
                    // "20" with "12" enrolled stays open ("0"), while "20" enrolled, or more,
                    // marks it full ("1"). Both strings are parsed as integers.
                    if(Integer.parseInt(currentCapacity) < Integer.parseInt(maxCapacity)){
                        bldo.getBatchList().get(i).setBatchFull("0");
                        String batchGenderType = bldo.getBatchList().get(i).getGenderType();
                        if (!batchGenderType.equalsIgnoreCase("men")) {
                            batchGenderType.equalsIgnoreCase("women");
                        }
                    } else {
                        bldo.getBatchList().get(i).setBatchFull("1");
                        String batchGenderType = bldo.getBatchList().get(i).getGenderType();
                        if (!batchGenderType.equalsIgnoreCase("men")) {
                            batchGenderType.equalsIgnoreCase("women");
                        }
                    }
                    // Full batches are added as well as open ones, so the dialog receives both
                    // with their flags set.
                    list.add(bldo.getBatchList().get(i));
                }

            }
            // The dialog reads its list and origin from static fields, so both are set before the
            // instance is created and shown.
            if(list.size() > 0){
                BatchSelectionDialog.batchList = list;
                BatchSelectionDialog.isFromHome = true;
                BatchSelectionDialog dialog = new BatchSelectionDialog();
                dialog.show(getChildFragmentManager(), "");
            }else{
                ViewUtils.showAlert(getContext(), "No batches found", "Alert");
            }
        } else {
            ViewUtils.showAlert(getContext(), "No batches found", "Alert");
        }
    }

    /**
     * Handles only request code 190, the activity recognition request made from onResume. An empty
     * result array, which Android delivers when the request is interrupted, returns without
     * changing anything. A grant saves the preference, then subscribes if the Google account
     * already holds the fitness options, or shows "Enable" if it does not. A denial saves false
     * and shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 190:
                if (grantResults == null || grantResults.length <= 0) {
                    return;
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // onResume reads this preference, so after a grant later resumes go straight
                    // to the permission and Google account checks. After a denial the same
                    // preference makes them show "Enable" without asking again.
                    SessionPrefs.getInstance().put(SessionPrefs.KEY_STEP_PERMISSION, true);
                    if (GoogleSignIn.hasPermissions(
                            GoogleSignIn.getLastSignedInAccount(getActivity()),
                            fitnessOptions)) {
                        stepCountTxt.setText("0");
                        subscribeStepsIfPermitted();
                    } else {
                        stepCountTxt.setText("Enable");
                    }
                } else {
                    SessionPrefs.getInstance().put(SessionPrefs.KEY_STEP_PERMISSION, false);
                    Toast.makeText(getContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Checks the fitness permissions again just before subscribing, so every caller passes the
     * same gate whether or not it checked already.
     */
    public final void subscribeStepsIfPermitted(){
        if (GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(getActivity()),
                fitnessOptions)) {
            subscribeToStepCount();
        }
    }

    /**
     * Pauses the video in the sponsored card at visibleCardPosition so playback does not continue
     * behind another screen. findViewByPosition returns null for a card that is not laid out, and
     * a feed with no adapter also fails the first lookup. The resulting exception is logged only
     * as a warning.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (advertisementRV.getAdapter().getItemCount() > 0) {
                PlayerView playerView = advertisementRV.getLayoutManager().findViewByPosition(visibleCardPosition)
                        .findViewById(R.id.videoView);
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logWarning(e.getLocalizedMessage());
        }
    }

    /**
     * Reloads home data without the loader once a payload has been received, so returning to the
     * screen picks up changes. The first resume after creation skips this, because the first
     * payload has not arrived yet. The method then sets the profile picture and the step-count
     * text: nothing is subscribed unless the step preference is true.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(homePageData != null){
            loadHomeData(false);
        }

        // An empty stored image, or one equal to a fixed base string, falls back to the bundled
        // user icon.
        if(SessionPrefs.getInstance().getString(SessionPrefs.KEY_PROFILE_IMAGE, "").trim().equalsIgnoreCase("") || SessionPrefs.getInstance().getString(SessionPrefs.KEY_PROFILE_IMAGE, "").trim().equalsIgnoreCase("https://media.example/static/")){
            ViewUtils.loadCircleImage(getContext(), userImg, R.drawable.ic_user_color);
        } else {
            ViewUtils.loadCircleImage(getContext(), userImg, SessionPrefs.getInstance().getString(SessionPrefs.KEY_PROFILE_IMAGE, ""));
        }

        // For one package name the step count text is forced to black.
        if(getContext().getPackageName().equalsIgnoreCase("com.example.coaching")){
            stepCountTxt.setTextColor(Color.parseColor("#000000"));
        }
        if(  SessionPrefs.getInstance().getBoolean(SessionPrefs.KEY_STEP_PERMISSION, false)){
            // On Android Q and later, activity recognition is a runtime permission that must be
            // granted first, or it is requested here. Below Q, only the Google account's fitness
            // permissions decide between subscribing and showing "Enable".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED){
                    requestPermissions(activityPermissions, 190);
                } else {

                    if (GoogleSignIn.hasPermissions(
                            GoogleSignIn.getLastSignedInAccount(getActivity()),
                            fitnessOptions)) {
                        stepCountTxt.setText("0");
                        subscribeStepsIfPermitted();
                    } else {
                        stepCountTxt.setText("Enable");
                    }
                }
            }else{

                if (GoogleSignIn.hasPermissions(
                        GoogleSignIn.getLastSignedInAccount(getActivity()),
                        fitnessOptions)) {
                    stepCountTxt.setText("0");
                    subscribeStepsIfPermitted();
                } else {
                    stepCountTxt.setText("Enable");
                }
            }
        }else{
            stepCountTxt.setText("Enable");
        }

    }

    /**
     * Registers with EventBus here and unregisters in onStop, so events posted while the fragment
     * is stopped are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Also removes the pending auto-scroll post so the sponsored feed stops moving while the
     * screen is not visible; setupSponsoredFeed posts it again on the next home load.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if(autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }
    }

    /**
     * Stores the traffic payload before drawing it. onClick later serialises the same object with
     * Gson for the traffic detail screen, so the card opens nothing until this event has arrived
     * at least once.
     */
    @Subscribe
    public void trafficReceived(FCTrafficDO fctdo){
        try {
            trafficData =fctdo;
            showTraffic();
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    public FCTrafficDO trafficData;
    /**
     * Shows the traffic card, fills the male and female counts, the total and the time, colours
     * the card and meter by the percent band, then adds each value of getListGymMeter to the meter
     * before animating it. The percent is parsed as a float, so a non-numeric value throws;
     * trafficReceived's catch logs it after the card is already shown.
     */
    public final void showTraffic(){

        ViewUtils.show(fcTrafficCard);
        maleCount.setText(trafficData.getTotalMaleCheckins());
        femaleCount.setText(trafficData.getTotalFemaleCheckins());
        // A total of "12" reads "*12 people are working out now".
        trafficDetails.setText("*"+trafficData.getTotalCheckins()+" people are working out now");
        trafficTimeTxt.setText(trafficData.getTimeNow());

        Float meterPointer = Float.parseFloat(trafficData.getGymMeterPercent());
        // Traffic bands by meter percent: above 66 is high, above 33 up to 66 is medium,
        // anything else is low. For example, 80 is high, 50 is medium and 20 is low.
        if(meterPointer > 66){
            fcTrafficLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.high_traffic_bg));
            trafficMeter.setStrokeColor(getActivity().getResources().getColor(R.color.graphHighColor));
        } else if(meterPointer > 33 && meterPointer <= 66){
            fcTrafficLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.medium_traffic_bg));
            trafficMeter.setStrokeColor(getActivity().getResources().getColor(R.color.graphmedColor));
        } else {
            fcTrafficLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.low_traffic_bg));
            trafficMeter.setStrokeColor(getActivity().getResources().getColor(R.color.graphLowColor));
        }

        // fill meter
        List<Integer> meterData = trafficData.getListGymMeter();
        // addValue is called once per entry, in list order, and then animate runs once.
        for(int i = 0 ; i < meterData.size() ; i++){
            trafficMeter.addValue(meterData.get(i).intValue());
        }
        trafficMeter.animate();
    }

    /**
     * Dispatches taps by view id. Cases that navigate set intent and reach the single
     * startActivity at the end. Cases that only act, such as dialogs, requests, sheet state and
     * the traffic card, which starts its own activity, leave intent null and return early. Several
     * ids share one case, so a tap on a layout or on its inner view behaves the same.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.linearTrainerChange:
            case R.id.txtTrainerChange:
                intent = new Intent(getActivity(), FCListingActivity.class);
                intent.putExtra("goToHome", true);
                break;

            case R.id.campaignPointsLayout:
                intent = new Intent(getContext(), CoinBalanceActivity.class);
                // A null campaign id or name is sent as "", so the next screen always receives a
                // string.
                intent.putExtra("campaignId", homePageData.getCampaign().getCampaignId() == null ? "" : homePageData.getCampaign().getCampaignId());
                intent.putExtra("campaignName", homePageData.getCampaign().getCampaignName() == null ? "" : homePageData.getCampaign().getCampaignName());
                break;

            case R.id.campaignRankLayout:
                intent = new Intent(getContext(), LeaderboardActivity.class);
                intent.putExtra("campaignId", homePageData.getCampaign().getCampaignId() == null ? "" : homePageData.getCampaign().getCampaignId());
                intent.putExtra("campaignName", homePageData.getCampaign().getCampaignName() == null ? "" : homePageData.getCampaign().getCampaignName());
                intent.putExtra("screenType", "leaderboard");
                break;

            case R.id.txtFreeTrialNotification:
                // The banner's free trial request sends empty ids; openNotificationLink sends the
                // notification's own ids instead.
                FitnessCenterPresenter presenter = new FitnessCenterPresenter(getActivity());
                ViewUtils.showLoader(getActivity());
                presenter.requestFreeTrial("", "");
                break;

            case R.id.notificationRelative:
            case R.id.notificationImg:
            case R.id.notificationCountTxt:
                // For the package that matches AppApplication.notificationWarningPackage, a
                // confirmation is shown first because, as the dialog text says, the listing clears
                // the home ticker. The dialog listener receives this fragment. Other packages open
                // the listing directly.
                if(getActivity().getApplicationContext().getPackageName().equals(AppApplication.notificationWarningPackage)){
                    String alertMessage = "If you go to notifications listing screen, scrolling notifications on homescreen will get cleared. Are you sure?";
                    ViewUtils.showConfirmDialog(getActivity(), alertMessage, "Alert!!!","Ok","Cancel",
                            new NotificationClearListener(this));
                } else{
                    notificationIntent = new Intent(getActivity(), NotificationsActivity.class);
                    try {
                        // The unread count is passed only while its badge is visible.
                        // setupNotifications pads the text with spaces, so it is trimmed before
                        // parsing; for example " 3 " becomes 3.
                        if(notificationCountTxt.getVisibility() == View.VISIBLE){
                            String count = notificationCountTxt.getText().toString().trim();
                            notificationIntent.putExtra("newCount", Integer.parseInt(count));
                        }

                    } catch (Exception e) {
                        ErrorLogger.logError(e.getLocalizedMessage());
                    }
                    intent = notificationIntent;
                }
                break;

            case R.id.startWorkoutBtn:
                // Workout-only mode opens the workout days list; every other mode opens the
                // activities screen.
                if(AppApplication.isWorkoutOnlyMode){
                    intent = new Intent(getActivity(), WorkoutDaysActivity.class);

                } else {
                    intent = new Intent(getActivity(), MyActivitiesActivity.class);
                }
                break;
            case R.id.checkoutBtn:
                String alertMessage = "Are you sure want to check out?";
                // Checkout needs a confirmation first; the listener receives this fragment, and
                // the two flags are passed to the dialog as given.
                ViewUtils.showConfirmDialog(getActivity(), alertMessage, "Checkout", "Yes", "No",
                        new CheckoutConfirmListener(this), true, false);
                break;
            case R.id.lastWODetailsCard:
            case R.id.lastWODetailsRL:
                intent = new Intent(getActivity(), TotalCheckInsActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("type", "RECORDED_WORKOUTS");
                intent.putExtra("displayName", "recorded workouts");
                break;

            case R.id.totalTimeCV:
                // For one package name the total-time card opens the check-in history instead of
                // statistics.
                if(getContext().getPackageName().equalsIgnoreCase("com.example.academy")){
                    intent = new Intent(getActivity(), TotalCheckInsActivity.class);
                    intent.putExtra("type", "TOTAL_CHECKINS");
                    intent.putExtra("goToLastRecordDate", true);
                } else {
                    intent = new Intent(getActivity(), ProfileStatisticsActivity.class);
                    intent.putExtra("BodyPartsOnly", false);
                }
                break;

            case R.id.totalCheckInCV:
                intent = new Intent(getActivity(), TotalCheckInsActivity.class);
                intent.putExtra("type", "TOTAL_CHECKINS");
                intent.putExtra("goToLastRecordDate", true);
                break;

            case R.id.newStepCountView:
                intent = new Intent(getActivity(), StepCountActivity.class);
                break;

            case R.id.thisWeekCV:
            case R.id.statsDaysRV:
                intent = new Intent(getActivity(), ProfileStatisticsActivity.class);
                break;

            case R.id.singleNotifLayout:
                openNotificationLink(0);
                break;

            case R.id.lblViewMore:
                // Opening the member list always starts again from page 1, with an empty query and
                // an empty list. Clearing the search text afterwards still notifies the search
                // text watcher, since setText fires TextWatcher callbacks.
                clientList.clear();
                clientListAdapter.notifyDataSetChanged();
                searchQuery = "";
                currentPageCount = 1;
                loadClients(1, "");
                searchClientEt.setText("");
                break;

            case R.id.upgradeMembrshipLay:
                // Only sign-up members get the memberships screen; for anyone else intent stays
                // null and the tap does nothing.
                if(AppApplication.isSignUpMember) {
                    intent = new Intent(getActivity(), FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.trainerId);
                    intent.putExtra("categoryId", AppApplication.categoryId);
                    intent.putExtra("isFromSignUp", true);
                }
                break;
            case R.id.userImg:
                notificationIntent = new Intent(getContext(), CommunityProfileActivity.class);
                notificationIntent.putExtra("profileUserId", SessionPrefs.getInstance().getString(SessionPrefs.KEY_USER_ID, ""));
                notificationIntent.putExtra("profileUserType", "Customer");
                intent = notificationIntent;
                break;
            case R.id.bottomSheetCancelImg:
                // Closing collapses the sheet rather than clearing it, so the loaded rows stay in
                // clientList.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.transformationLayout:
            case R.id.transformationImg:
                // For one package name these tiles are shown by setupTransformations but open
                // nothing here.
                if(!getContext().getPackageName().equalsIgnoreCase("com.example.academy")) {
                    intent = new Intent(getActivity(), ClientTestimonials.class);
                }
                break;
            case R.id.myActivityLayout:
            case R.id.myActivityImg:
                if(!getContext().getPackageName().equalsIgnoreCase("com.example.academy")) {
                    intent = new Intent(getActivity(), MyActivitiesActivity.class);
                }
                break;

            case R.id.joinBatchesLbl:
                ViewUtils.showLoader(getContext());
                FitnessCenterPresenter fitnessCenterPresenter = new FitnessCenterPresenter(getContext());
                // The batch list is fetched directly through the presenter's static apiService
                // with an empty argument, the same pattern used by sendServiceAlert and joinBatch;
                // the loader stays up for the response.
                FitnessCenterPresenter.apiService.getBatchList(AppConstants.AUTH_TOKEN, "application/x-www-form-urlencoded", "")
                        .enqueue(new BatchListCallback(fitnessCenterPresenter));
                break;

            case R.id.fcTrafficCard:
                // Before the first traffic event there is nothing to show, so the tap is ignored.
                if(trafficData != null){
                    Gson gsonData = new Gson();
                    Intent trafficIntent = new Intent(getActivity(), FCTrafficActivity.class);
                    trafficIntent.putExtra("data", gsonData.toJson(trafficData));
                    startActivity(trafficIntent);
                }
                break;

            case R.id.communityCard:
                // A link of "FIND_FRIENDS" in any letter case opens the friend list; any other
                // link tells the host to switch to the community tab.
                if(homePageData.getCommunity().getLink().toUpperCase().equals("FIND_FRIENDS")){
                    intent = new Intent(getActivity(), FriendListActivity.class);
                } else {
                    fragmentListener.openCommunityTab();
                }
                break;
        }
        if (intent == null) {
            return;
        }

        startActivity(intent);
    }

    /**
     * Reused by the notification and profile-image cases to build their intents before handing
     * them to the local intent.
     */
    public Intent notificationIntent;

    /**
     * Pull-to-refresh reloads without the blocking loader; homeDataReceived or onError turns the
     * spinner off.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        loadHomeData(false);
    }

    /**
     * Builds the membership section from subscription categories using the adapter constructor
     * that takes no listener, unlike plansReceived. An empty list of any element type skips the
     * cast check and hides the section.
     */
    @Subscribe
    public void onSuccessEvent(List<SubscriptionCategoryDO> list) {
        ViewUtils.hideLoader(getContext());
        // other list events are delivered here too; the element cast rejects them
        try {
            if(list.size() > 0){
                SubscriptionCategoryDO categoriesDO = list.get(0);

            }
        } catch (Exception e) {
            return;
        }

        try {
            if(list.size() > 0){
                ViewUtils.show(linearMembership);
                MembershipPlansAdapter adapter = new MembershipPlansAdapter(getContext(), list);
                membershipRV.setLayoutManager(new LinearLayoutManager(getContext()));
                membershipRV.setHasFixedSize(true);
                membershipRV.setNestedScrollingEnabled(false);
                membershipRV.setAdapter(adapter);
            }else{
                ViewUtils.hide(linearMembership);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Live trainers are shown only outside workout-only mode and when SHOW_LIVE_TRAINERS is not
     * "0". They appear in a horizontal list with a new LiveTrainerAdapter2, the same adapter that
     * setupTrainers uses for all trainers. An empty list hides the section.
     */
    @Subscribe
    public void onTrainersRecieved(List<LiveTrainerDO> list) {
        try {
            if(!AppApplication.isWorkoutOnlyMode && !getContext().getResources().getString(R.string.SHOW_LIVE_TRAINERS).equalsIgnoreCase("0")){
                if(list.size() > 0){
                    // other list events are delivered here too; the element cast rejects them
                    LiveTrainerDO firstTrainer = list.get(0);
                    ViewUtils.show(liveTrainerLayout);
                    liveTrainersRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    liveTrainersRV.setAdapter(new LiveTrainerAdapter2(getActivity(), list));
                } else {
                    ViewUtils.hide(liveTrainerLayout);
                }
            } else {
                ViewUtils.hide(liveTrainerLayout);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Opens the summary for the new subscription. It combines the id from the event with the plan
     * id and title held in selectedPlanId and selectedPlanTitle, plus the global trainer id.
     */
    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO asdo){
        ViewUtils.hideLoader(getContext());
        Intent intent = new Intent(getContext(), SubscriptionSummaryActivity.class);
        intent.putExtra("membershipPlanId", selectedPlanId);
        intent.putExtra("navBarTitle", selectedPlanTitle);
        intent.putExtra("subscriptionId", asdo.getSubscriptionId());
        intent.putExtra("trainerId", AppApplication.trainerId);
        startActivity(intent);
    }

    /**
     * The host must implement HomeFragmentListener. Any other host fails here with a
     * RuntimeException instead of later, when openCommunityTab is first needed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeFragmentListener) {
            fragmentListener = (HomeFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

    /**
     * Acts only on a successful result for REQUEST_OAUTH, by starting the step recording
     * subscription; cancelled results and other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_OAUTH) {
                subscribeToStepCount();
            }
        }
    }

    /**
     * Opens a date picker for logging steps, passing the listener this fragment and yesterday's
     * date formatted as dd/MM/yyyy.
     */
    public final void showStepLogDialog() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Subtracting one from DAY_OF_YEAR rolls over month and year boundaries, so on the
            // first of a month it gives the last day of the previous month.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            String displayDate = ViewUtils.formatDate(calendar.getTime(), "dd/MM/yyyy");
            new DateSelectorDialog(getActivity(), "", "", new DatePickedListener(this, displayDate)).show();
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Schedules one CheckInTimerTask a second from now, with the current time and the check-in
     * time both formatted as yyyy-MM-dd HH:mm:ss. AppApplication.checkInTime must already be set;
     * setupCheckInCard sets it just before calling here. Nothing is posted unless the checkInTime
     * view is visible.
     */
    public final void startCheckInTimer() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = dateFormat.format(c.getTime());
        // This local string has the same name as the view field, so the view is reached as
        // this.checkInTime on the next line.
        final String checkInTime = dateFormat.format(AppApplication.checkInTime);
        if (this.checkInTime.getVisibility() == View.VISIBLE) {
            // A new Handler is created on each call, and nothing in this class cancels the posted
            // task.
            new Handler().postDelayed(new CheckInTimerTask(this, dateFormat, currentTime, checkInTime), 1000);
        }
    }

    /**
     * Clears every global check-in and workout flag, hides the check-in card and start button, and
     * opens the checkout screen with the check-in id from the event. AppApplication.checkInId is
     * set from the event and emptied after the activity starts, so later screens see no active
     * check-in.
     */
    @Subscribe
    public void onCheckout(CheckoutDO cdo){
        ViewUtils.hideLoader(getActivity());
        try {
            AppApplication.isCheckedIn = false;
            AppApplication.checkInTime = null;
            AppApplication.isCheckedOut = true;
            AppApplication.isWorkoutRunning = false;
            AppApplication.workoutSessionId = "";
            AppApplication.sessionRecorded = cdo.getSessionRecorded();
            AppApplication.checkInId = cdo.getCheckInId();
            ViewUtils.hide(checkedInCard, startWorkoutBtn);

            Intent intent = new Intent(getActivity(), CheckoutActivity.class);
            intent.putExtra("checkInID", cdo.getCheckInId());
            getActivity().startActivity(intent);
            AppApplication.checkInId = "";

        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Opens whatever a home notification links to, looked up by its index in homePageData's
     * notifications; a null or empty link does nothing. COMMUNITY_TAB switches tabs,
     * TRAINER_FREE_TRIAL requests a trial with its ids defaulting to "", and WEB fills a
     * WebLinkDO. For every non-empty link, ViewUtils.getNavigationIntent is then asked for an
     * intent, which starts only if it is non-null. An out-of-range index throws and is logged.
     */
    public final void openNotificationLink(int position){
        try {
            Notifications notifications = homePageData.getNotifications().get(position);
            String link = notifications.getLink();
            if(link != null && !link.equalsIgnoreCase("")){
                WebLinkDO webLinkDO = new WebLinkDO();

                if(link.equalsIgnoreCase("COMMUNITY_TAB")){
                    fragmentListener.openCommunityTab();
                } else if(link.equalsIgnoreCase("TRAINER_FREE_TRIAL")){
                    FitnessCenterPresenter presenter = new FitnessCenterPresenter(getActivity());
                    ViewUtils.showLoader(getActivity());
                    presenter.requestFreeTrial(notifications.getLinkId() == null ? "" : notifications.getLinkId(), notifications.getLinkSubId() != null ? notifications.getLinkSubId() : "");
                }
                else if(link.equalsIgnoreCase("WEB")){
                    // For WEB links the notification's link id is used as the web address and its
                    // sub id as the blog id; the body, title and subtitle are left empty.
                    webLinkDO.setBlogId(notifications.getLinkSubId());
                    webLinkDO.setWebURL(notifications.getLinkId());
                    webLinkDO.setBlogBody("");
                    webLinkDO.setBlogTitle("");
                    webLinkDO.setBlogSubTitle("");
                    webLinkDO.setAppendData("1");
                    webLinkDO.setIsExternalLink("0");
                }

                Intent intent = ViewUtils.getNavigationIntent(getActivity(), link, notifications.getLinkId(), notifications.getLinkSubId(), notifications.getCustomerUserType(), webLinkDO);
                if(intent != null) {
                    startActivity(intent);

                }

            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }

    }

//region setup sections methods

    public final void setupHeader(){
        // Fills the header. It sets the online-subscription flag, then a "Hi <first name>"
        // greeting, or "Welcome" when no name is stored. It also shows the upgrade banner for
        // sign-up members who have not upgraded, and puts the gym logo in place of the title when
        // SHOW_GYM_LOGO_HOME_SCREEN is "1".
        try {
            ViewUtils.show(headerLayout);
            // The flag is true only for the exact string "1"; null or any other value gives false.
            AppApplication.isOnlineSubscribed = (homePageData.getIsOnlineSubscribed() != null && homePageData.getIsOnlineSubscribed().equals("1"));
            if(!SessionPrefs.getInstance().getString(SessionPrefs.KEY_FIRST_NAME, "").trim().equalsIgnoreCase("")) {
                titleTxt.setText("Hi "+SessionPrefs.getInstance().getString(SessionPrefs.KEY_FIRST_NAME, "").trim());
            }else {
                titleTxt.setText("Welcome");
            }

            if(AppApplication.isSignUpMember && !AppApplication.hasUpgradedMembership) {
                ViewUtils.show(upgradeMembrshipLay);
            } else {
                ViewUtils.hide(upgradeMembrshipLay);
            }

            if(getContext().getResources().getString(R.string.SHOW_GYM_LOGO_HOME_SCREEN).equalsIgnoreCase("1")){
                ViewUtils.hide(titleTxt);
                ViewUtils.show(gymLogoImg);
                gymLogoImg.setImageResource(R.drawable.gym_about_us_logo);
            } else {
                ViewUtils.hide(gymLogoImg);
                ViewUtils.show(titleTxt);
            }

            // The service choice dialog appears on every home load while serviceAlertShown is
            // false, the payload flag is "1" and the feature is enabled. Its two buttons offer
            // physiotherapy or fitness training, and its listener receives this fragment.
            if(!serviceAlertShown && homePageData.getShowServiceAlert() != null && homePageData.getShowServiceAlert().equalsIgnoreCase("1") && AppApplication.isServiceAlertEnabled){
                String message = "What kind of service are\u00a0you are looking for?";
                ViewUtils.showConfirmDialog(getContext(), message, "", "Physiotherapy", "Fitness training",
                        new ServiceAlertChoiceListener(this), true, false);
            }

        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills the bell badge and the notification strip. The badge shows the unread count with a
     * space on each side, so "5" reads " 5 ", and hides on "0". The strip is built only when
     * HIDE_HOME_NOTIFICATION is "1": two or more notifications run in the ticker, exactly one
     * shows in the single layout, and none hides the strip.
     */
    public final void setupNotifications(){
        try {

            ViewUtils.show(notificationRelative);

            // The free trial banner shows only for the package that also gets the confirmation
            // dialog in onClick.
            if(getActivity().getPackageName().equals(AppApplication.notificationWarningPackage)){
                ViewUtils.show(txtFreeTrialNotification);
            }else{
                ViewUtils.hide(txtFreeTrialNotification);
            }

            if(!homePageData.getUnReadNotifications().equalsIgnoreCase("0")){
                ViewUtils.show(notificationCountTxt);
                notificationCountTxt.setText(" "+homePageData.getUnReadNotifications()+" ");
            }else{
                ViewUtils.hide(notificationCountTxt);
            }

            if(getResources().getString(R.string.HIDE_HOME_NOTIFICATION).equalsIgnoreCase("1")){
                if(homePageData.getNotifications() != null){
                    if(homePageData.getNotifications().size() > 0){
                        ViewUtils.show(notificationLayout);
                        if(homePageData.getNotifications().size() > 1){
                            ViewUtils.show(tickerView);
                            ViewUtils.hide(singleNotifLayout);
                            // The ticker's child list is replaced with an empty one before
                            // refilling, so a reload does not add a second copy of each
                            // notification.
                            tickerView.setChildViews(new ArrayList<View>());
                            tickerView.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                            for (int i = 0 ; i < homePageData.getNotifications().size() ; i++){
                                Notifications notif = homePageData.getNotifications().get(i);
                                TextView notificationText = new TextView(getActivity());
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                notificationText.setLayoutParams(layoutParams);
                                notificationText.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                                notificationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                                notificationText.setGravity(Gravity.CENTER);
                                notificationText.setBackgroundResource(R.drawable.rounded_corners);
                                notificationText.setPadding(20,20,20,20);
                                // mutate gives this view its own drawable state, so setting the
                                // colour does not recolour other views that use the same
                                // rounded_corners resource. A blank colour code falls back to
                                // black, and NOTIFICATION_PRIMARY_BG "1" overrides either with the
                                // resource colour.
                                GradientDrawable drawable =  (GradientDrawable)notificationText.getBackground().mutate();
                                drawable.setColor((notif.getColorCode()== null || notif.getColorCode().equalsIgnoreCase("")) ?
                                        Color.parseColor("#000000") : Color.parseColor(notif.getColorCode()));

                                if(getResources().getString(R.string.NOTIFICATION_PRIMARY_BG).equalsIgnoreCase("1")) {
                                    drawable.setColor(getResources().getColor(R.color.notification_bg_color));
                                }
                                notificationText.setText(notif.getText());
                                // The tag holds the notification's index for the click listener,
                                // which receives this fragment.
                                notificationText.setTag(i);

                                notificationText.setOnClickListener(new NotificationClickListener(this));
                                if(tickerView.childViews == null){
                                    tickerView.childViews = new ArrayList<>();
                                }
                                tickerView.childViews.add(notificationText);
                                ViewUtils.applyTextStyle(getActivity(), notificationText);
                            }
                            tickerView.setDisplacement(70);
                            tickerView.startTicker();
                        } else {
                            // With exactly one notification, its text goes into txtNotification,
                            // using the same colour rules as the ticker.
                            Notifications notif = homePageData.getNotifications().get(0);
                            ViewUtils.hide(tickerView);
                            ViewUtils.show(singleNotifLayout);
                            txtNotification.setText(notif.getText());
                            ViewUtils.applyTextStyle(getActivity(), txtNotification);
                            txtNotification.setBackgroundResource(R.drawable.rounded_corners);
                            txtNotification.setPadding(20,20,20,20);
                            GradientDrawable drawable =  (GradientDrawable)txtNotification.getBackground().mutate();
                            drawable.setColor((notif.getColorCode() != null && !notif.getColorCode().equalsIgnoreCase("")) ?
                                    Color.parseColor(notif.getColorCode()) : Color.parseColor("#000000"));

                            if(getResources().getString(R.string.NOTIFICATION_PRIMARY_BG).equalsIgnoreCase("1")) {
                                drawable.setColor(getResources().getColor(R.color.notification_bg_color));
                            }
                        }

                        NotificationAdapter notificationAdapter = new NotificationAdapter(getActivity(), homePageData.getNotifications(),
                                screenWidth, new NotificationItemListener(this));
                    }else{
                        ViewUtils.hide(notificationLayout);
                    }
                }else{
                    ViewUtils.hide(notificationLayout);
                }
            }else{
                ViewUtils.hide(notificationLayout, tickerView);
            }
        } catch (Exception e) {
           ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the sponsored feed as a horizontal list. With more than one item it adds a page
     * indicator, paging snap, a scroll listener and an auto-scroll post. With a single item the
     * indicator is hidden and none of those are attached. The adapter's click listener receives
     * this fragment.
     */
    public final void setupSponsoredFeed() {
        try {
            if (homePageData.getSponsoredFeed().size() > 0) {
                ViewUtils.show(advertisementLayout);
                advertisementRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                BlogsAdapter adapter = new BlogsAdapter(getActivity(), homePageData.getSponsoredFeed(), true, 0, false, new BlogClickListener(this));
                advertisementRV.setAdapter(adapter);
                if(homePageData.getSponsoredFeed().size() > 1){
                    ViewUtils.show(pageIndicator);
                    advertisementRV.setItemAnimator(new DefaultItemAnimator());
                    // Clears any fling and scroll listeners so the setup below starts from none on
                    // every reload.
                    advertisementRV.setOnFlingListener(null);
                    advertisementRV.clearOnScrollListeners();
                    // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when the
                    // list already has an OnFlingListener, so the fling listener cleared above is
                    // what lets a reload attach again.
                    new PagerSnapHelper().attachToRecyclerView(advertisementRV);
                    // The indicator count equals the adapter's item count; for example, three
                    // sponsored items give three dots.
                    pageIndicator.setCount(adapter.getItemCount());
                    advertisementRV.addOnScrollListener(new SponsoredScrollListener(this));
                    if(autoScrollRunnable != null){
                        handler.removeCallbacks(autoScrollRunnable);
                    }
                    if(autoScrollRunnable == null){
                        autoScrollRunnable = new AutoScrollTask(this);
                    }
                    // Posted 5000 ms out, so the first automatic scroll comes five seconds after
                    // each load.
                    handler.postDelayed(autoScrollRunnable, 5000);
                } else {
                    ViewUtils.hide(pageIndicator);
                }
            } else {
                ViewUtils.hide(advertisementLayout);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The trainer change row appears only when the feature is enabled and a trainer is assigned.
     * The name shown comes from AppConstants.TRAINER_NAME, not from the payload.
     */
    public final void setupTrainerChange() {
        try {
            if(AppApplication.isTrainerChangeEnabled && AppApplication.hasAssignedTrainer) {
                ViewUtils.show(linearTrainerChange);
                txtTrainerName.setText(AppConstants.TRAINER_NAME);
            } else {
                ViewUtils.hide(linearTrainerChange);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Live sessions show as a horizontal list whose adapter receives screenWidth and a callback
     * holding this fragment; a null or empty list hides the section.
     */
    public final void setupLiveSessions(){
        try {
            if (homePageData.getLiveSessions() != null && homePageData.getLiveSessions().size() > 0) {
                ViewUtils.show(videoCallLayout);
                liveSessionRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                liveSessionRV.setAdapter(new LiveSessionAdapter(getActivity(), homePageData.getLiveSessions(), true, screenWidth, new LiveSessionCallback(this)));

            }
            else {
                ViewUtils.hide(videoCallLayout);
            }

        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The step card is hidden only when SHOW_STEP_COUNT is "0"; any other value shows it, and its
     * icon is tinted when STEP_COUNT_IMG_PRIMARY_BG is "1". The count text is set in onResume and
     * in the permission result, not here.
     */
    public final void setupStepCount(){
        try {
            if(getContext().getResources().getString(R.string.SHOW_STEP_COUNT).equalsIgnoreCase("0")){
                ViewUtils.hide(newStepCountView);
            }else{
                ViewUtils.show(newStepCountView);
                if(getContext().getResources().getString(R.string.STEP_COUNT_IMG_PRIMARY_BG).equalsIgnoreCase("1")){
                    stepImg.setColorFilter(getContext().getResources().getColor(R.color.step_count_img));
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * For the main app package, both total cards always show, with "0" for a missing or empty
     * value. Other packages hide the row in workout-only mode or when SHOW_TOTAL_HOURS and
     * SHOW_TOTAL_CHECK_IN are both "0". Otherwise each card follows its own flag; for example,
     * hours "1" with check-ins "0" shows only the time card.
     */
    public final void setupTotals(){
        try {

            String appName = getContext().getPackageName();

            if(appName.equalsIgnoreCase("com.example.mainapp")){
                ViewUtils.show(linearBasic, totalTimeCV, totalCheckInCV);
                if(homePageData.getTotalWorkoutTime() != null && !homePageData.getTotalWorkoutTime().equalsIgnoreCase("")){
                    totalTimeTxt.setText(homePageData.getTotalWorkoutTime());
                } else {
                    totalTimeTxt.setText("0");
                }
                if(homePageData.getTotalCheckins() != null && !homePageData.getTotalCheckins().equalsIgnoreCase("")){
                    totalCheckInTxt.setText(homePageData.getTotalCheckins());
                }else{
                    totalCheckInTxt.setText("0");
                }
            } else {
                if(AppApplication.isWorkoutOnlyMode ||
                        (getContext().getResources().getString(R.string.SHOW_TOTAL_HOURS).equalsIgnoreCase("0") &&
                        getContext().getResources().getString(R.string.SHOW_TOTAL_CHECK_IN).equalsIgnoreCase("0"))
                        ){
                    ViewUtils.hide(linearBasic);
                }else{
                    ViewUtils.show(linearBasic);
                    if(getContext().getResources().getString(R.string.SHOW_TOTAL_HOURS).equalsIgnoreCase("1")){
                        ViewUtils.show(totalTimeCV);
                        // On this flag path the raw payload values are shown, without the "0"
                        // fallback of the main app branch.
                        totalTimeTxt.setText(homePageData.getTotalWorkoutTime());
                    }else{
                        ViewUtils.hide(totalTimeCV);
                    }
                    if(getContext().getResources().getString(R.string.SHOW_TOTAL_CHECK_IN).equalsIgnoreCase("1")){
                        ViewUtils.show(totalCheckInCV);
                        totalCheckInTxt.setText(homePageData.getTotalCheckins());
                    }else{
                        ViewUtils.hide(totalCheckInCV);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * This week's activity shows outside workout-only mode unless SHOW_THIS_WEEK_ACTIVITY is "0".
     * It is built from the user object's list of strings in a horizontal list.
     */
    public final void setupThisWeek(){
        try {
            if(!AppApplication.isWorkoutOnlyMode &&
                    !getContext().getResources().getString(R.string.SHOW_THIS_WEEK_ACTIVITY).equalsIgnoreCase("0")){
                ViewUtils.show(thisWeekCV, statsDaysRecycler);
                List<String> weeks;
                HomePageDO.UserObject userObject = homePageData.getUserObj();
                statsDaysRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                weeks = userObject.getThisWeekActivity();
                statsDaysRecycler.setAdapter(new ThisWeekActivityAdapter(getActivity(), false, weeks));
            }else{
                ViewUtils.hide(thisWeekCV);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the checked-in card when the payload's trimmed check-in flag is "1", then sets the
     * global check-in time, id and flag and starts the one-second timer. Everything from the first
     * "." onward is cut before parsing, so a value shaped like yyyy-MM-dd HH:mm:ss.SSS becomes the
     * yyyy-MM-dd HH:mm:ss form the parser is given. SHOW_CHECK_IN_CARD "0" hides the card.
     */
    public final void setupCheckInCard(){
        try {
           if(getContext().getResources().getString(R.string.SHOW_CHECK_IN_CARD).equalsIgnoreCase("0")) {
                ViewUtils.hide(checkedInCard);
            }else{
                if (homePageData.getIsCheckedIn().trim().equalsIgnoreCase("1")) {
                    ViewUtils.show(checkedInCard);
                    AppApplication.checkInTime = ViewUtils.parseDate(homePageData.getCheckInTime().substring(0, homePageData.getCheckInTime().indexOf(".")), "yyyy-MM-dd HH:mm:ss");
                    AppApplication.checkInId = homePageData.getCheckedInId();
                    startCheckInTimer();
                    AppApplication.isCheckedIn = true;
                    lastCheckInTimeLbl.setText("You checked in at "+homePageData.getCheckinTimeFormated());
                } else {
                    ViewUtils.hide(checkedInCard);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The last workout card needs four things: SHOW_LAST_WORKOUT not "0", a check-in flag of "1",
     * a non-blank body part or session, and a non-blank date. When both are present, the body part
     * is shown rather than the session.
     */
    public final void setupLastWorkout(){
        try {
            if(getContext().getResources().getString(R.string.SHOW_LAST_WORKOUT).equalsIgnoreCase("0")){
                ViewUtils.hide(lastWODetailsCard);
            }else{
                if(homePageData.getIsCheckedIn().trim().equalsIgnoreCase("1")){
                    if((homePageData.getLastSessionDetailsObject().getBodypart() != null && !homePageData.getLastSessionDetailsObject().getBodypart().trim().equalsIgnoreCase("")) ||
                            (homePageData.getLastSessionDetailsObject().getSession() != null && !homePageData.getLastSessionDetailsObject().getSession().trim().equalsIgnoreCase(""))){

                        if(homePageData.getLastSessionDetailsObject().getDate() != null && !homePageData.getLastSessionDetailsObject().getDate().trim().equalsIgnoreCase("")){
                            ViewUtils.show(lastWODetailsCard);
                            lastWODate.setText(homePageData.getLastSessionDetailsObject().getDate());
                            if(homePageData.getLastSessionDetailsObject().getBodypart() != null && !homePageData.getLastSessionDetailsObject().getBodypart().trim().equalsIgnoreCase("")){
                                lastWO.setText(homePageData.getLastSessionDetailsObject().getBodypart());
                            }else if(homePageData.getLastSessionDetailsObject().getSession() != null && !homePageData.getLastSessionDetailsObject().getSession().trim().equalsIgnoreCase("")){
                                lastWO.setText(homePageData.getLastSessionDetailsObject().getSession());
                            }
                        }else{
                            ViewUtils.hide(lastWODetailsCard);
                        }
                    }else{
                        ViewUtils.hide(lastWODetailsCard);
                    }
                }else{
                    ViewUtils.hide(lastWODetailsCard);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Today's tasks show only when SHOW_TODAY_TASK is "1" and the daily checklist is non-empty; a
     * new adapter is bound on each load.
     */
    public final void setupDailyTasks(){
        try {
            if(getContext().getResources().getString(R.string.SHOW_TODAY_TASK).equalsIgnoreCase("1")){
                if(homePageData.getDailyCheckList() != null && homePageData.getDailyCheckList().size() > 0){
                    ViewUtils.show(todayTaskLayout);
                    todayTaskRV.setLayoutManager(new LinearLayoutManager(getContext()));
                    todayTaskRV.setHasFixedSize(true);
                    todayTaskRV.setNestedScrollingEnabled(false);
                    DailyTasksAdapter adapter = new DailyTasksAdapter(getContext(), homePageData.getDailyCheckList());
                    todayTaskRV.setAdapter(adapter);
                }else{
                    ViewUtils.hide(todayTaskLayout);
                }
            }else{
                ViewUtils.hide(todayTaskLayout);
            }

        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sets up the two campaign cards and AppConstants.CAMPAIGN_ID, which ends up holding the
     * campaign id or "" on every path. No campaign, or a campaign with a blank id, hides both
     * cards. With an id, the points and rank card shows, with "0" for missing points and "--" for
     * a missing rank. The promotional card shows when there is an image or button text, and each
     * part shows only if present.
     */
    public final void setupCampaign(){
        try {
            String campaignID = "";
            if(homePageData.getCampaign() == null){
                ViewUtils.hide(campaignCV);
                ViewUtils.hide(campaignPointsRankCV);
                AppConstants.CAMPAIGN_ID = campaignID;

            }else{
                if(homePageData.getCampaign().getCampaignId() != null && !homePageData.getCampaign().getCampaignId().equalsIgnoreCase("")) {
                    ViewUtils.show(campaignPointsRankCV);

                    campaignID = (homePageData.getCampaign().getCampaignId() != null && !homePageData.getCampaign().getCampaignId().equalsIgnoreCase("")) ? homePageData.getCampaign().getCampaignId() : "";
                    AppConstants.CAMPAIGN_ID = campaignID;

                    if((homePageData.getCampaign().getImage() != null && !homePageData.getCampaign().getImage().equalsIgnoreCase("")) ||
                            (homePageData.getCampaign().getButtonText() != null && !homePageData.getCampaign().getButtonText().equalsIgnoreCase(""))) {
                        ViewUtils.show(campaignCV);
                        if(homePageData.getCampaign().getButtonText() != null && !homePageData.getCampaign().getButtonText().equalsIgnoreCase("")){
                            ViewUtils.show(campaignTxt);
                            campaignTxt.setText(homePageData.getCampaign().getButtonText());
                        }else{
                            ViewUtils.hide(campaignTxt);
                        }
                        if(homePageData.getCampaign().getImage() != null && !homePageData.getCampaign().getImage().equalsIgnoreCase("")){
                            ViewUtils.show(campaignImg);
                            ViewUtils.loadImage(getContext(), campaignImg, homePageData.getCampaign().getImage());
                        } else {
                            ViewUtils.hide(campaignImg);
                            campaignImg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                    }else{
                        ViewUtils.hide(campaignCV);
                    }

                    if(homePageData.getCampaign().getCampaignPoint() != null && !homePageData.getCampaign().getCampaignPoint().equalsIgnoreCase("")){
                        campaignPointsTxt.setText(homePageData.getCampaign().getCampaignPoint());
                    }else{
                        campaignPointsTxt.setText("0");
                    }

                    if(homePageData.getCampaign().getCampaignRank() != null && !homePageData.getCampaign().getCampaignRank().equalsIgnoreCase("")){
                        campaignRankTxt.setText(homePageData.getCampaign().getCampaignRank());
                    }else{
                        campaignRankTxt.setText("--");
                    }

                }else{
                    ViewUtils.hide(campaignCV);
                    ViewUtils.hide(campaignPointsRankCV);
                    campaignID = (homePageData.getCampaign().getCampaignId() != null && !homePageData.getCampaign().getCampaignId().equalsIgnoreCase("")) ? homePageData.getCampaign().getCampaignId() : "";
                    AppConstants.CAMPAIGN_ID = campaignID;
                }
            }

        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Starts from the QuickActions string array and removes the entries for each disabled feature
     * before showing the grid. Where a feature has several possible labels, the chain removes only
     * the first one found, in the order listed. For example, with the workout plan off and both
     * "Workout Plan" and "Yoga Plan" present, only "Workout Plan" is removed.
     */
    public final void setupQuickActions(){
        try {
            List<String> actions = Arrays.asList(getResources().getStringArray(R.array.QuickActions));
            ArrayList<String> quickActions = new ArrayList<>(actions);
            if(!AppApplication.isOffersEnabled){
                // Offers has a single label, removed wherever it sits in the list.
                int index = quickActions.indexOf("Offers");
                if(index != -1){
                    quickActions.remove(index);
                }
            }
            if(!AppApplication.isWorkoutPlanEnabled){
                int index;
                if(quickActions.contains("Workout Plan")){
                    index = quickActions.indexOf("Workout Plan");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("My Exercise Plan")){
                    index = quickActions.indexOf("My Exercise Plan");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("My Running Program")){
                    index = quickActions.indexOf("My Running Program");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("Exercise Library")){
                    index = quickActions.indexOf("Exercise Library");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("Yoga Plan")){
                    index = quickActions.indexOf("Yoga Plan");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("Exercise Plan")){
                    index = quickActions.indexOf("Exercise Plan");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("Yoga Classes")){
                    index = quickActions.indexOf("Yoga Classes");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("Fitness and Recipes")){
                    index = quickActions.indexOf("Fitness and Recipes");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else {
                    index = quickActions.indexOf("Classes");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                }
            }
            if(!AppApplication.isWorkoutAnalysisEnabled){
                int index;
                if(quickActions.contains("Running Analysis")){
                    index = quickActions.indexOf("Running Analysis");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("Exercise Analysis")){
                    index = quickActions.indexOf("Exercise Analysis");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("Weight Training Analysis")){
                    index = quickActions.indexOf("Weight Training Analysis");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else {
                    index = quickActions.indexOf("Workout Analysis");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                }
                // Turning workout analysis off also removes one volume entry, preferring "Exercise
                // Volume Analysis" over "Exercise Volume Graphs".
                int volumeIndex;
                if(quickActions.contains("Exercise Volume Analysis")){
                    volumeIndex = quickActions.indexOf("Exercise Volume Analysis");
                    if(volumeIndex != -1){
                        quickActions.remove(volumeIndex);
                    }
                } else {
                    volumeIndex = quickActions.indexOf("Exercise Volume Graphs");
                    if(volumeIndex != -1){
                        quickActions.remove(volumeIndex);
                    }
                }
            }
            if(!AppApplication.isCardioAnalysisEnabled){
                int index = quickActions.indexOf("Cardio Analysis");
                if(index != -1){
                    quickActions.remove(index);
                }
            }
            if(!AppApplication.isProgramsEnabled){
                int index;
                if(quickActions.contains("Courses")){
                    index = quickActions.indexOf("Courses");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else {
                    index = quickActions.indexOf("Programs");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                }
            }
            if(!AppApplication.isDietPlanEnabled){
                int index;
                if(quickActions.contains("Diet Plan")){
                    index = quickActions.indexOf("Diet Plan");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("Meal Plan")){
                    index = quickActions.indexOf("Meal Plan");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("Meal Planner")){
                    index = quickActions.indexOf("Meal Planner");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else {
                    index = quickActions.indexOf("Meal Planning");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                }
                // Turning the diet plan off also removes one diet analysis entry, checked in the
                // order listed.
                int analysisIndex;
                if(quickActions.contains("Diet Plan Analysis")){
                    analysisIndex = quickActions.indexOf("Diet Plan Analysis");
                    if(analysisIndex != -1){
                        quickActions.remove(analysisIndex);
                    }
                } else if(quickActions.contains("Meal Analysis")){
                    analysisIndex = quickActions.indexOf("Meal Analysis");
                    if(analysisIndex != -1){
                        quickActions.remove(analysisIndex);
                    }
                } else {
                    analysisIndex = quickActions.indexOf("Weekly Diet Analysis");
                    if(analysisIndex != -1){
                        quickActions.remove(analysisIndex);
                    }
                }
            }
            if(!AppApplication.isRecipesEnabled){
                int index;
                if(quickActions.contains("Recipes")){
                    index = quickActions.indexOf("Recipes");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else if(quickActions.contains("Healthy Delicasies")){
                    index = quickActions.indexOf("Healthy Delicasies");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                } else {
                    index = quickActions.indexOf("Vegan Recipes");
                    if(index != -1){
                        quickActions.remove(index);
                    }
                }
            }
            if(quickActions.size() > 0){
                ViewUtils.show(linearQuickActions);
                featuresRV.setNestedScrollingEnabled(false);
                // The column count is the qaRowCount resource parsed as an integer; for example,
                // "3" gives a three-column grid. The adapter also receives the payload's
                // notification indicators.
                int columnCount = Integer.parseInt(getContext().getResources().getString(R.string.qaRowCount));
                featuresRV.setLayoutManager(new GridLayoutManager(getActivity(), columnCount));
                featuresRV.setAdapter(new FeatureListAdapter(getActivity(), quickActions, homePageData.getNotifIndicators()));
            } else {
                ViewUtils.hide(linearQuickActions);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * For one package name both tiles always show. Elsewhere both are hidden in workout-only mode
     * or when SHOW_TRANS_ACTIVITES is "0". Otherwise the transformation tile follows the payload's
     * flag, the activity tile always shows, and whichever of the two is gone gives the other its
     * full-screen icon.
     */
    public final void setupTransformations(){
        try {
            String appName =getContext().getPackageName();
            if(appName.equalsIgnoreCase("com.example.academy")){
                ViewUtils.show(myActivityLayout, transformationLayout);
            } else {
                if(AppApplication.isWorkoutOnlyMode ||
                        getContext().getResources().getString(R.string.SHOW_TRANS_ACTIVITES).equalsIgnoreCase("0")){
                    ViewUtils.hide(myActivityLayout, transformationLayout);
                } else {

                    if(homePageData.getShowBtnTransformation() != null && homePageData.getShowBtnTransformation().trim().equalsIgnoreCase("1")){
                        ViewUtils.show(transformationLayout, transformationImg);
                        if(homePageData.getTransformationsImage() != null && !homePageData.getTransformationsImage().trim().equalsIgnoreCase("") &&
                                !homePageData.getTransformationsImage().trim().equalsIgnoreCase("https://media.example/static/")){
                            transformationImg.setImageResource(R.drawable.new_transformation_icon);
                        } else {
                            transformationImg.setImageResource(R.drawable.new_transformation_icon);
                        }
                    }else{
                        ViewUtils.hide(transformationLayout, transformationImg);
                    }

                    ViewUtils.show(myActivityImg, myActivityLayout);
                    if(homePageData.getActivitiesImage() != null && !homePageData.getActivitiesImage().trim().equalsIgnoreCase("") &&
                            !homePageData.getActivitiesImage().trim().equalsIgnoreCase("https://media.example/static/")){
                        myActivityImg.setImageResource(R.drawable.new_my_activities_icon);
                    } else {
                        myActivityImg.setImageResource(R.drawable.new_my_activities_icon);
                    }

                    if(myActivityLayout.getVisibility() == View.GONE){
                        transformationImg.setImageResource(R.drawable.new_transformation_full_screen_icon);
                    }else if(transformationLayout.getVisibility() == View.GONE){
                        myActivityImg.setImageResource(R.drawable.new_my_activity_full_screen_icon);
                    }
                }
            }

        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * For one package name the batch section and join label always show. Elsewhere, a disabled
     * batches feature hides the section and returns before the list is built. Otherwise the join
     * label shows only when the payload's can-join flag is "1". setupBatchList then fills the
     * list.
     */
    public final void setupBatches(){
        try {
            if(getContext().getPackageName().equalsIgnoreCase("com.example.academy")){
                ViewUtils.show(batchInfoLayout, joinBatchesLbl);
            } else {
                if(!AppApplication.isBatchesEnabled){
                    ViewUtils.hide(batchInfoLayout);
                    return;
                }
                ViewUtils.show(batchInfoLayout);

                if(homePageData.getCanJoinBatch() != null && homePageData.getCanJoinBatch().equalsIgnoreCase("1"))
                {
                    ViewUtils.show(joinBatchesLbl);
                }else{
                    ViewUtils.hide(joinBatchesLbl);
                }
            }
            setupBatchList();
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Lists the user's joined batches from the home payload; the BatchListDO handler compares
     * against this same list to mark batches as booked. When there are none, the label reads "You
     * are yet to join a batch". The adapter's listener receives this fragment.
     */
    public final void setupBatchList(){
        try {
            if(homePageData.getBatchListInfo() != null && homePageData.getBatchListInfo().size() > 0){
                ViewUtils.show(rvBatch);
                ViewUtils.hide(lblNoBatch);
                BatchesAdapter adapter = new BatchesAdapter(getContext(), homePageData.getBatchListInfo(), new BatchSelectListener(this));
                rvBatch.setLayoutManager(new LinearLayoutManager(getContext()));
                rvBatch.setHasFixedSize(true);
                rvBatch.setNestedScrollingEnabled(false);
                rvBatch.setAdapter(adapter);
            }else{
                ViewUtils.hide(rvBatch);
                ViewUtils.show(lblNoBatch);
                lblNoBatch.setText("You are yet to join a batch");
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * All trainers show in a horizontal list; a null or empty list hides the section.
     */
    public final void setupTrainers(){
        try {
            if(homePageData.getAllTrainerDOS() != null && homePageData.getAllTrainerDOS().size() > 0){
                ViewUtils.show(allTrainerLayout);
                allTrainersRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                allTrainersRV.setAdapter(new LiveTrainerAdapter2(getActivity(), homePageData.getAllTrainerDOS()));
            }
            else {
                ViewUtils.hide(allTrainerLayout);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Members from the payload fill the horizontal gold member row; lblViewMore opens the full
     * paged list in the bottom sheet.
     */
    public final void setupMembers(){
        try {
            if(homePageData.getMemberList() != null && homePageData.getMemberList().size() > 0){
                ViewUtils.show(linearGoldMember);
                goldMemberRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                goldMemberRV.setHasFixedSize(true);
                goldMemberRV.setAdapter(new LiveTrainerAdapter(getActivity(), homePageData.getMemberList()));
            }
            else {
                ViewUtils.hide(linearGoldMember);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The community card needs the community feature enabled and a community object in the
     * payload; its background image and member list both come from that object.
     */
    public final void setupCommunity(){
        try {
            if(AppApplication.isCommunityEnabled){
                if(homePageData.getCommunity() != null){
                    ViewUtils.show(communityCard);
                    ViewUtils.loadImage(getActivity(), communityBgImg, homePageData.getCommunity().getBgImg());
                    frndsRV.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    frndsRV.setNestedScrollingEnabled(false);
                    frndsRV.setAdapter(new CommunityMembersAdapter(getActivity(), homePageData.getCommunity().getMembers()));
                } else {
                    ViewUtils.hide(communityCard);
                }
            }else {
                ViewUtils.hide(communityCard);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the profile meter only when SHOW_PROFILE_METER is "1" and the percent is present and
     * not "101". A percent of "45" gives the title "Your Profile is 45% complete" and a bar at 45.
     * Failures here are logged as warnings, not errors.
     */
    public final void setupProfileMeter(){
        try {
            if(getResources().getString(R.string.SHOW_PROFILE_METER).equalsIgnoreCase("1")){
                if( homePageData.getProfileMeterPercent() == null || homePageData.getProfileMeterPercent().equals("") || homePageData.getProfileMeterPercent().equals("101")){
                    ViewUtils.hide(meterCV);
                }else{
                    ViewUtils.show(meterCV);
                    profileMeterTitle.setText("Your Profile is "+homePageData.getProfileMeterPercent()+"% complete");
                    profileMeterDescription.setText(homePageData.getProfileMeterMsg());
                    profileMeterBar.setProgress(Integer.parseInt(homePageData.getProfileMeterPercent()));
                }
            }else{
                ViewUtils.hide(meterCV);
            }

        } catch (Exception e) {
            ErrorLogger.logWarning(e.getLocalizedMessage());
        }
    }
//endregion

    public interface HomeFragmentListener {
        /**
         * Implemented by the host activity, as checked in onAttach; called when the community card
         * or a notification link should switch to the community tab.
         */
        void openCommunityTab();
    }
}
