/*
 * Handles a tap on a dashboard feature tile by picking a screen from the tile's visible label.
 * onClick first matches the trimmed label text to a local int option, then a second switch builds
 * an Intent for that option. The Intent is written into the shared adapter.intent field and
 * started from adapter.context. A label that matches no case leaves the option at -1, so nothing
 * opens. Some branches read global flags on AppApplication, a string resource or SessionPrefs when
 * the tap happens. The subscription branch can show a dialog and return instead of opening a
 * screen.
 */
package app.ui.dashboard.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.VfnProgramActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.MyRecipesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnessTools.FitnessToolsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.ExerciseGraphActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.personalRecords.PersonalRecordsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.ydl.fitnessgym.R;

import app.utils.SessionPrefs;
import app.utils.ViewUtils;

public class HomeFeatureClickListener implements View.OnClickListener {

    /**
     * The adapter supplies both the Context used to build and start each Intent and the intent
     * field that holds it.
     */
    public final FeatureListAdapter adapter;
    /**
     * The holder's label is read when the tap happens, so its current text picks the screen, not
     * the text it had when this listener was made.
     */
    public final FeatureListAdapter.FeatureViewHolder viewHolder;

    public HomeFeatureClickListener(FeatureListAdapter adapter, FeatureListAdapter.FeatureViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {

        // These constants are local and only need to be distinct. Several labels get their own
        // number but still share a branch in the second switch.
        final int REPORTS = 0;
        final int BODY_ANALYSES_WEIGTH_TRAINING = 1;
        final int BODY_ANALYSIS_WORKOUT = 2;
        final int BODY_ANALYSIS_EXERCISE = 3;
        final int BODY_ANALYSIS_RUNNING = 4;
        final int CARDIO_ANALYSES = 5;
        final int PERSONAL_RECORDS = 6;
        final int EXERCISE_VOLUME_GRAPH = 7;
        final int EXERCISE_ANALYSIS = 8;

        final int MEASUREMENT_PLUS = 9;
        final int MEASUREMENT = 10;
        final int PHYSIQUE_LOGGER = 11;

        final int WORKOUT_PLAN = 12;
        final int MY_WORKOUT_PLAN = 13;
        final int MY_EXERCISE_PLAN = 14;

        final int YOGA_PLAN = 15;
        final int EXERCISE_PLAN = 16;
        final int CLASSES = 17;
        final int YOGA_CLASSES = 18;
        final int CARDIO = 19;

        final int FITNESS_AND_RECIPES = 20;


        final int EXERCISE_LIBRARY=21;

        final int DIET_PLAN = 22;
        final int MEAL_PLAN = 23;
        final int MEAL_PLANNING = 24;
        final int MEAL_PLANNER = 25;

        final int DIET_PLAN_ANALYSIS = 26;
        final int WEEKLY_DIET_ANALYSIS = 27;
        final int MEAL_ANALYSIS = 28;


        final int SUBSCRIPTION = 29;
        final int SUBSCRIPTIONS = 30;
        final int MY_PLANS = 31;

        final int OFFER = 32;
        final int MY_GOALS = 33;

        final int LOG_WEIGHT = 34;
        final int WEIGHT_LOGGER = 35;
        final int GOALS = 36;

        final int TOOLS = 37;
        final int FITNESS_TOOL = 38;


        final int SOCIAL_PLATFORM = 39;
        final int FORM_CHECK = 40;

        final int RECIPES = 41;
        final int VEGAN_RECIPES = 42;
        final int HEALTHY_DELICACIES = 43;

        final int COURSES = 44;
        final int TRAINING_PROGRAM = 45;
        final int VIDEO_COURSE_TIME_TABLE = 46;

        final int FACEBOOK = 47;
        final int INSTAGRAM = 48;
        final int WEBSITE = 49;
        final int LINKED_IN = 50;

        // -1 matches no case below, so an unknown label reaches the default branch.
        int menuOption = -1;
        // trim() drops surrounding whitespace, but the string switch below compares with equals,
        // so case still matters. "Workout Plan" gives 12 and "Workout plan" gives 13, and both
        // reach WorkoutDaysActivity.
        String featureLabel = viewHolder.label.getText().toString().trim();
        switch (featureLabel) {
            case "Check-In Reports":
                menuOption = REPORTS;
                break;

            case "Weight Training Analysis":
                menuOption = BODY_ANALYSES_WEIGTH_TRAINING;
                break;

            case "Workout Analysis":
                menuOption = BODY_ANALYSIS_WORKOUT;
                break;

            case "Exercise Analysis":
                menuOption = BODY_ANALYSIS_EXERCISE;
                break;

            case "Running Analysis":
                menuOption = BODY_ANALYSIS_RUNNING;
                break;

            case "Cardio Analysis":
                menuOption = CARDIO_ANALYSES;
                break;

            case "Personal Records":
                menuOption = PERSONAL_RECORDS;
                break;

            case "Exercise Volume Graphs":
                menuOption = EXERCISE_VOLUME_GRAPH;
                break;

            case "Exercise Volume Analysis":
                menuOption = EXERCISE_ANALYSIS;
                break;

            // The plain label "Measurement" maps to MEASUREMENT_PLUS, while "Body Measurement"
            // maps to MEASUREMENT. Both open the same measurements list.
            case "Measurement":
                menuOption = MEASUREMENT_PLUS;
                break;

            case "Body Measurement":
                menuOption = MEASUREMENT;
                break;

            case "Physique Logger":
                menuOption = PHYSIQUE_LOGGER;
                break;

            case "Workout Plan":
                menuOption = WORKOUT_PLAN;
                break;

            case "Workout plan":
                menuOption = MY_WORKOUT_PLAN;
                break;
            case "My Exercise Plan":
                menuOption = MY_EXERCISE_PLAN;
                break;

            case "Yoga Plan":
                menuOption = YOGA_PLAN;
                break;
            case "Exercise Plan":
                menuOption = EXERCISE_PLAN;
                break;

            case "Classes":
                menuOption = CLASSES;
                break;
            case "Yoga Classes":
                menuOption = YOGA_CLASSES;
                break;

            // "My Running Program" is grouped with the workout-plan screens under CARDIO, not with
            // the cardio analysis screen.
            case "My Running Program":
                menuOption = CARDIO;
                break;

            case "Fitness and Recipes":
                menuOption = FITNESS_AND_RECIPES;
                break;

            case "Exercise Library":
                menuOption = EXERCISE_LIBRARY;
                break;

            case "Diet Plan":
                menuOption = DIET_PLAN;
                break;
            case "Meal Plan":
                menuOption = MEAL_PLAN;
                break;
            case "Meal Planning":
                menuOption = MEAL_PLANNING;
                break;
            case "Meal Planner":
                menuOption = MEAL_PLANNER;
                break;

            case "Diet Plan Analysis":
                menuOption = DIET_PLAN_ANALYSIS;
                break;
            case "Weekly Diet Analysis":
                menuOption = WEEKLY_DIET_ANALYSIS;
                break;
            case "Meal Analysis":
                menuOption = MEAL_ANALYSIS;
                break;

            case "Subscription":
                menuOption = SUBSCRIPTION;
                break;
            case "Subscriptions":
                menuOption = SUBSCRIPTIONS;
                break;
            case "My Plans":
                menuOption = MY_PLANS;
                break;

            case "Offers":
                menuOption = OFFER;
                break;

            case "Fitness Goals":
                menuOption = MY_GOALS;
                break;

            case "Log Weight":
                menuOption = LOG_WEIGHT;
                break;

            case "Weight Logger":
                menuOption = WEIGHT_LOGGER;
                break;

            case "Fitness Tools":
                menuOption = FITNESS_TOOL;
                break;

            case "Tools":
                menuOption = TOOLS;
                break;

            case "My Timeline":
                menuOption = SOCIAL_PLATFORM;
                break;

            case "Form":
                menuOption = FORM_CHECK;
                break;

            case "Goals":
                menuOption = GOALS;
                break;

            case "Recipes":
                menuOption = RECIPES;
                break;
            case "Vegan Recipes":
                menuOption = VEGAN_RECIPES;
                break;
            case "Healthy Delicasies":
                menuOption = HEALTHY_DELICACIES;
                break;
            case "Courses":
                menuOption = COURSES;
                break;
            case "Programs":
                menuOption = TRAINING_PROGRAM;
                break;
            case "Timetable":
                menuOption = VIDEO_COURSE_TIME_TABLE;
                break;

            case "Facebook":
                menuOption = FACEBOOK;
                break;

            case "Instagram":
                menuOption = INSTAGRAM;
                break;
            case "Website":
                menuOption = WEBSITE;
                break;
            case "Linkedin":
                menuOption = LINKED_IN;
                break;
        }

        // The measurement branch and the workout-plan branch send this default unchanged. The
        // analysis, diet and weight branches replace it before use.
        String screen = "homeFeatureAdapter";
        switch (menuOption) {
            // Reports open the statistics screen with BodyPartsOnly false. The five analysis
            // options open a different screen and pass true.
            case REPORTS:
                adapter.intent = new Intent(adapter.context, ProfileStatisticsActivity.class);
                adapter.intent.putExtra("BodyPartsOnly", false);
                break;

            // All five analysis labels share one screen and pass the logged-in user id from
            // SessionPrefs, or "" if none is stored.
            case BODY_ANALYSES_WEIGTH_TRAINING:
            case BODY_ANALYSIS_EXERCISE:
            case BODY_ANALYSIS_WORKOUT:
            case BODY_ANALYSIS_RUNNING:
            case CARDIO_ANALYSES:
                adapter.intent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                adapter.intent.putExtra("customerUserId", SessionPrefs.getInstance().getString(SessionPrefs.USER_ID, ""));
                adapter.intent.putExtra("BodyPartsOnly", true);
                // Only the cardio option gets "cardioAnalysis". For example, "Running Analysis"
                // maps to 4, falls to default and sends "wtAnalysis".
                switch (menuOption) {
                    case CARDIO_ANALYSES:
                        screen = "cardioAnalysis";
                        break;

                    default:
                        screen = "wtAnalysis";
                }

                adapter.intent.putExtra("screen", screen);
                break;

            case PERSONAL_RECORDS:
                adapter.intent = new Intent(adapter.context, PersonalRecordsActivity.class);
                break;

            // The volume-graph label and the volume-analysis label open the same graph screen with
            // no extras.
            case EXERCISE_VOLUME_GRAPH:
            case EXERCISE_ANALYSIS:
                adapter.intent = new Intent(adapter.context, ExerciseGraphActivity.class);
                break;


            case MEASUREMENT_PLUS:
            case MEASUREMENT:
            case PHYSIQUE_LOGGER:
                adapter.intent = new Intent(adapter.context, MeasurementsListActivity.class);
                // The screen extra here is still the default "homeFeatureAdapter".
                adapter.intent.putExtra("screen", screen);
                break;

            case WORKOUT_PLAN:
            case MY_WORKOUT_PLAN:
            case MY_EXERCISE_PLAN:
            case YOGA_PLAN:
            case EXERCISE_PLAN:
            case CLASSES:
            case YOGA_CLASSES:
            case CARDIO:
            case FITNESS_AND_RECIPES:
                // The check-in id is read from AppApplication at tap time. It is sent with
                // makeSilentCall true and screenType "homeFeatureAdapter", the same for all nine
                // plan options.
                adapter.intent = new Intent(adapter.context, WorkoutDaysActivity.class);
                adapter.intent.putExtra("checkInID", AppApplication.checkInId);
                adapter.intent.putExtra("makeSilentCall", true);
                adapter.intent.putExtra("screenType", screen);
                break;

            case EXERCISE_LIBRARY:
                adapter.intent = new Intent(adapter.context, WorkoutActivity.class);
                // The category id is sent as the string "1", not as an int.
                adapter.intent.putExtra("categoryId", "1");
                break;

            case DIET_PLAN:
            case MEAL_PLAN:
            case MEAL_PLANNING:
            case MEAL_PLANNER:
                // All four diet labels overwrite screen with "home" before it is sent.
                screen = "home";
                adapter.intent = new Intent(adapter.context, DietDaysActivity.class);
                adapter.intent.putExtra("screen", screen);
                break;

            case DIET_PLAN_ANALYSIS:
            case WEEKLY_DIET_ANALYSIS:
            case MEAL_ANALYSIS:
                adapter.intent = new Intent(adapter.context, DietAnalysisActivity.class);
                break;

            case SUBSCRIPTION:
            case SUBSCRIPTIONS:
            case MY_PLANS:
                // Plans are only reachable once AppApplication.isChildFormFilled is true.
                // Otherwise an alert is shown with a ChildInfoAlertListener built on this
                // listener.
                if (AppApplication.isChildFormFilled) {
                    adapter.intent = new Intent(adapter.context, UserSubscriptionsActivity.class);
                } else {
                    ViewUtils.showAlertDialog(adapter.context, "Please add your child information before browsing plans",
                            "Alert", "Ok", "", new ChildInfoAlertListener(this));
                    // Returning here skips startActivity. Without it, whatever Intent the adapter
                    // held from an earlier tap would be started again.
                    return;
                }
                break;

            case OFFER:
                adapter.intent = new Intent(adapter.context, OffersActivity.class);
                break;

            case MY_GOALS:
            case GOALS:
                adapter.intent = new Intent(adapter.context, GoalListsActivity.class);
                break;

            case LOG_WEIGHT:
            case WEIGHT_LOGGER:
                // The weight screens send "weight" under the key screenType, not under screen.
                screen = "weight";
                adapter.intent = new Intent(adapter.context, WeightListsActivity.class);
                adapter.intent.putExtra("screenType", screen);
                break;

            case TOOLS:
            case FITNESS_TOOL:
                // When calorieToolOnly is set, the calorie screen opens directly with screenType
                // "homeCalculate" and saveApiCall false. Otherwise the full tools list opens.
                if (AppApplication.calorieToolOnly) {
                    adapter.intent = new Intent(adapter.context, CalorieGoalActivity.class);
                    adapter.intent.putExtra("screenType", "homeCalculate");
                    adapter.intent.putExtra("saveApiCall", false);
                } else
                    adapter.intent = new Intent(adapter.context, FitnessToolsListActivity.class);
                break;

            case SOCIAL_PLATFORM:
                adapter.intent = new Intent(adapter.context, TimelinePostActivity.class);
                break;

            case FORM_CHECK:
                adapter.intent = new Intent(adapter.context, PhysiotherapyAssessmentActivity.class);
                break;

            case RECIPES:
            case HEALTHY_DELICACIES:
            case VEGAN_RECIPES:
                adapter.intent = new Intent(adapter.context, MyRecipesActivity.class);
                break;

            case COURSES:
            case TRAINING_PROGRAM:
                // Any value of SHOW_OWN_PROGRAM other than "0" opens VfnProgramActivity. For
                // example, "1" picks it, while "0" opens CourseListActivity instead.
                boolean showOwnProgram = !adapter.context.getResources().getString(R.string.SHOW_OWN_PROGRAM).equalsIgnoreCase("0");
                if(showOwnProgram)adapter.intent = new Intent(adapter.context, VfnProgramActivity.class);
                else adapter.intent = new Intent(adapter.context, CourseListActivity.class);
                break;

            case VIDEO_COURSE_TIME_TABLE:
                // The timetable label opens the check-ins screen with type "TOTAL_CHECKINS" and
                // goToLastRecordDate true.
                adapter.intent = new Intent(adapter.context, TotalCheckInsActivity.class);
                adapter.intent.putExtra("type", "TOTAL_CHECKINS");
                adapter.intent.putExtra("goToLastRecordDate", true);
                break;

            case FACEBOOK:
                // The four social links build ACTION_VIEW intents from URL string resources.
                // Whichever app handles the URI opens it, rather than a screen of this app.
                adapter.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.context.getResources().getString(R.string.facebook_url)));
                break;
            case INSTAGRAM:
                adapter.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.context.getResources().getString(R.string.instagram_url)));
                break;
            case WEBSITE:
                adapter.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.context.getResources().getString(R.string.website_url)));
                break;
            case LINKED_IN:
                adapter.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.context.getResources().getString(R.string.linkedin_url)));
                break;

            default:
                // no screen for this feature
                return;
        }

        // Every branch that breaks out of the switch has set adapter.intent during this same call,
        // so a fresh Intent is always started here.
        adapter.context.startActivity(adapter.intent);
    }
}
