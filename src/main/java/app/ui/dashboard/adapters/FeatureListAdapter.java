/*
 * Fills a dashboard list of feature tiles, one per string in featureNames, each with an icon, a
 * label and a busy indicator. onBindViewHolder runs the tile's name through a string switch to
 * pick an icon drawable. For most names it also looks up a related key in enabledFeatures to
 * decide whether the indicator shows. Both lists are held by reference from the caller, and the
 * shown code never modifies them. Taps on each tile go to a HomeFeatureClickListener built with
 * this adapter and the tile's holder.
 */
package app.ui.dashboard.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitnessgym.R;

import java.util.List;

import app.utils.ViewUtils;

public class FeatureListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The order and content of this list set the tile count and which switch case each tile takes;
     * names are matched exactly and case-sensitively.
     */
    public List<String>  featureNames;
    public Intent intent;
    /**
     * Keys looked up to show a tile's indicator, and a null list turns the indicator off for every
     * tile. Keys need not equal tile names: for example, the "Measurement" and "Physique Logger"
     * tiles both check "Measurements".
     */
    public List<String> enabledFeatures;
    public FeatureListAdapter(Context context, List<String>  featureNames, List<String> enabledFeatures) {
        this.context = context;
        this.featureNames = featureNames;
        this.enabledFeatures = enabledFeatures;
    }

    @Override
    public int getItemCount() {
        // The tile count comes from featureNames alone; enabledFeatures has no effect on how many
        // tiles appear.
        return featureNames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout root's LayoutParams are resolved against it.
        return new FeatureViewHolder(LayoutInflater.from(context).inflate(R.layout.home_feature_list,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FeatureViewHolder.
        FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        // Holders are recycled, so the indicator is hidden first on every bind; otherwise a tile
        // reused from a position that showed it would keep showing it. The cases below only ever
        // show it.
        ViewUtils.hideViews(viewHolder.spinner);
        // When the QUICK_ACTION_BG_PRIMARY_COLOR string resource is "1" (ignoring case), the icon
        // is tinted with quick_action_bg using SRC_IN. That mode keeps the icon's alpha shape and
        // replaces its colours, and the filter stays on the ImageView across the setImageResource
        // calls below.
        if(context.getResources().getString(R.string.QUICK_ACTION_BG_PRIMARY_COLOR).equalsIgnoreCase("1")){
            viewHolder.featureImage.setColorFilter(ContextCompat.getColor(context, R.color.quick_action_bg), PorterDuff.Mode.SRC_IN);
        }

        String featureName = featureNames.get(position);

        // A name that matches no case gets neither an icon nor a label here; only the indicator
        // hide above and the click listener below apply to it.
        switch (featureName){

            case "Check-In Reports":
                viewHolder.featureImage.setImageResource(R.drawable.workout_report);
                viewHolder.label.setText(featureNames.get(position));

                break;

            case "Weight Training Analysis":
            case "Workout Analysis":
            case "Exercise Analysis":
            case "Running Analysis":
                // Any of the three analysis keys shows the indicator for all four names in this
                // group; for example, a "Running Analysis" tile shows it when enabledFeatures
                // holds only "Workout Analysis".
                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Weight Training Analysis") || enabledFeatures.contains("Workout Analysis") || enabledFeatures.contains("Exercise Analysis"))
                        ViewUtils.showViews(viewHolder.spinner);
                viewHolder.featureImage.setImageResource(R.drawable.new_workout_analysis_icon);
                viewHolder.label.setText(featureNames.get(position));

                break;
            case "Cardio Analysis":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Cardio Analysis"))
                        ViewUtils.showViews(viewHolder.spinner);
                viewHolder.featureImage.setImageResource(R.drawable.new_cardio_analysis_icon);
                viewHolder.label.setText(featureNames.get(position));

                break;

            case "Personal Records":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Personal Record"))
                        ViewUtils.showViews(viewHolder.spinner);
                viewHolder.featureImage.setImageResource(R.drawable.new_exercise_graph_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Exercise Volume Graphs":
            case "Exercise Volume Analysis":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Exercise Graphs"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_exercise_graph_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Body Measurement":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Body Measurement"))
                        ViewUtils.showViews(viewHolder.spinner);
                // falls through: the measurement check and icon apply as well
            case "Measurement":
            case "Physique Logger":

                // Reached directly and by fall-through from "Body Measurement", so that tile shows
                // the indicator if either "Body Measurement" or "Measurements" is present, and it
                // takes this icon.
                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Measurements"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_measurement_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Workout Plan":
            case "My Exercise Plan":
            case "My Running Program":
            case "Exercise Library":
            case "Fitness and Recipes":

                // All five names in this group share the single key "Workout Plan".
                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Workout Plan"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_workout_plan_icon);
                viewHolder.label.setText(featureNames.get(position));

                break;

            case "Yoga Plan":
            case "Exercise Plan":
            case "Yoga Classes":
            case "Classes":

                // This group checks the same "Workout Plan" key as the group above, so one enabled
                // key marks tiles in both groups.
                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Workout Plan"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_yoga_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Diet Plan":
            case "Meal Plan":
            case "Meal Planning":
            case "Meal Planner":
                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Diet Plan"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_diet_plan_icon);
                viewHolder.label.setText(featureNames.get(position));

                break;

            case "Diet Plan Analysis":
            case "Weekly Diet Analysis":
            case "Meal Analysis":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Weekly Diet Analysis"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_diet_plan_analysis_icon);
                viewHolder.label.setText(featureNames.get(position));

                break;

            case "Subscription":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Subscription"))
                        ViewUtils.showViews(viewHolder.spinner);
                // falls through: the subscriptions check and icon apply as well

            case "My Plans":
            case "Subscriptions":

                // Reached directly and by fall-through from "Subscription", so a "Subscription"
                // tile shows the indicator when either "Subscription" or "Subscriptions" is
                // present.
                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Subscriptions"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_subscriptions_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;
            case "Offers":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Offers"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_offers_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Fitness Goals":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Fitness Goals"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.fitness_goals);
                viewHolder.label.setText(featureNames.get(position));
                break;
                case "Log Weight":
                case "Weight Logger":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Log Weight"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_log_weight_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Goals":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Goals"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.goals);
                viewHolder.label.setText(featureNames.get(position));
                break;
            case "Tools":
            // Both tool names share the key "Fitness Tools"; a bare "Tools" key is not checked.
            case "Fitness Tools":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Fitness Tools"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_fitness_tools_icon);
                viewHolder.label.setText(featureNames.get(position));
            break;

            case "My Timeline":

                if (enabledFeatures!=null)
                    if (enabledFeatures.contains("My Timeline"))
                    ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_my_timeline_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Form":

                // The "Form" tile uses the "My Timeline" key, the same key as the timeline tile,
                // so the two show the indicator together.
                if (enabledFeatures!=null)
                    if (enabledFeatures.contains("My Timeline"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.timeline_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Recipes":
            case "Vegan Recipes":
            case "Healthy Delicasies":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Recipes"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_recipe_icon);
                viewHolder.label.setText(featureNames.get(position));

                break;

            case "Courses":
            case "Programs":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Courses"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_courses_icon);
                viewHolder.label.setText(featureNames.get(position));

                break;

            case "Timetable":

                if(enabledFeatures!=null)
                    if (enabledFeatures.contains("Timetable"))
                        ViewUtils.showViews(viewHolder.spinner);

                viewHolder.featureImage.setImageResource(R.drawable.new_timetable_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            // The four social and website tiles have no key check, so their indicator stays hidden
            // from the reset above.
            case "Facebook":
                viewHolder.featureImage.setImageResource(R.drawable.new_facebook_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Instagram":
                viewHolder.featureImage.setImageResource(R.drawable.new_instagram_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Website":
                viewHolder.featureImage.setImageResource(R.drawable.new_website_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

            case "Linkedin":
                viewHolder.featureImage.setImageResource(R.drawable.new_linkedin_icon);
                viewHolder.label.setText(featureNames.get(position));
                break;

        }

        // A new listener is attached on each bind, replacing the one left from the holder's
        // previous position; it receives both this adapter and the holder.
        viewHolder.container.setOnClickListener(new HomeFeatureClickListener(this,viewHolder));
    }

    /**
     * Looks up the tile's four views once per inflated row so binds don't repeat findViewById;
     * spinner is the SpinKitView with id notificationFeatureImg, used as the tile's indicator.
     */
    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView featureImage;
        public SpinKitView spinner;
        public TextView label;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.mainContainer);
            featureImage =  itemView.findViewById(R.id.featureImg);
            spinner = itemView.findViewById(R.id.notificationFeatureImg);
            label = itemView.findViewById(R.id.featureLbl);
        }
    }
}
