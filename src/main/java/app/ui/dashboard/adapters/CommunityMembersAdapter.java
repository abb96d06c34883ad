/*
 * Binds each CommunityMember to a community_member_item row that shows the member's name and a
 * circular picture. When the member has no picture URL, a bundled user icon is shown instead. The
 * name style is set once per holder, and binding errors are only logged.
 */
package app.ui.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.CommunityMember;
import com.ydl.fitnessgym.R;

import java.util.List;

import app.utils.ErrorLogger;
import app.utils.ViewUtils;

/**
 * The members on the community card: picture (or the user icon) and name.
 */
public class CommunityMembersAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CommunityMember> members;

    public CommunityMembersAdapter(Context context, List<CommunityMember> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getItemCount() {
        // The row count is taken live from the list; members must not be null.
        return members.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.community_member_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        try {
            CommunityMember member = members.get(position);
            viewHolder.name.setText(member.getName());
            // A null, empty or whitespace-only picture string counts as no picture.
            if (member.getProfilePic() != null && !member.getProfilePic().trim().equals("")) {
                ViewUtils.loadCircleImage(context, viewHolder.image, member.getProfilePic());
            } else {
                // The fallback is loaded on every such bind, so a recycled row never keeps the
                // previous member's photo.
                ViewUtils.loadCircleImage(context, viewHolder.image, R.drawable.ic_user_color);
            }
        } catch (Exception e) {
            // Only the message is logged; a row that throws after setText keeps its new name and
            // its old picture.
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;

        public MemberViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.memberImg);
            name = itemView.findViewById(R.id.memberName);
            // The body style is applied once per holder at creation.
            ViewUtils.applyBodyStyle(context, name);
        }
    }
}
