/*
 * Binds one list into rows of the same layout, in one of two modes chosen by the constructor that
 * ran: plan rows show a title and a detail line and forward taps, and category rows show only the
 * name. A non-null plans list decides the mode in both getItemCount and onBindViewHolder, so
 * categories is read only when plans is null.
 */
package app.ui.subscriptions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.ydl.fitnessgym.R;

import java.util.List;

import app.ui.home.MembershipPlanListener;
import app.utils.ErrorLogger;
import app.utils.ViewUtils;

/**
 * The home membership card's rows: either plans (title, price and duration; a tapped row, whose
 * tag is the plan, goes to the listener) or subscription categories (name only).
 */
public class MembershipPlansAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MembershipListDO.MembershipPlan> plans;
    public List<SubscriptionCategoryDO> categories;
    public MembershipPlanListener listener;

    public MembershipPlansAdapter(Context context, List<MembershipListDO.MembershipPlan> plans, MembershipPlanListener listener) {
        this.context = context;
        this.plans = plans;
        this.listener = listener;
    }

    public MembershipPlansAdapter(Context context, List<SubscriptionCategoryDO> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return plans != null ? plans.size() : categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(context).inflate(R.layout.membership_plan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder viewHolder = (PlanViewHolder) holder;
        try {
            if (plans != null) {
                MembershipListDO.MembershipPlan plan = plans.get(position);
                viewHolder.title.setText(plan.getPlanTitle());
                ViewUtils.show(viewHolder.detail);
                // Java string concatenation turns a missing price or duration into the text
                // "null", e.g. "null for 3 months".
                viewHolder.detail.setText(plan.getPrice() + " for " + plan.getDuration());
                // The tag carries the plan, so the shared listener, which setOnClickListener
                // requires to be a View.OnClickListener, finds the tapped plan from the clicked
                // view; the tag is reset on each bind, so a reused row never reports an older
                // plan.
                viewHolder.container.setTag(plan);
                viewHolder.container.setOnClickListener(listener);
            } else {
                viewHolder.title.setText(categories.get(position).getCategoryName());
                ViewUtils.hide(viewHolder.detail);
            }
        } catch (Exception e) {
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView title, detail;

        public PlanViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.planTitle);
            detail = itemView.findViewById(R.id.planDetail);
            // Applied once per holder rather than on every bind, making the title bold at 14sp; as
            // an inner class, the holder uses the adapter's context.
            ViewUtils.applyLabelStyle(context, title);
        }
    }
}
