/*
 * Shows a row of clients, each with a profile picture and a name. onBindViewHolder loads the
 * picture or falls back to a default drawable, then shows or hides the name. It tags the row
 * container with its position and gives it a new TrainerClickListener built on this adapter. Any
 * exception while binding is logged and the row is left as far as it got.
 */
package app.ui.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.ydl.fitnessgym.R;

import java.util.List;

import app.utils.ErrorLogger;
import app.utils.ViewUtils;

public class LiveTrainerAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CommunityClientListDO.AllClient> clients;

    public LiveTrainerAdapter(Context context, List<CommunityClientListDO.AllClient> clients) {
        this.context = context;
        this.clients=clients;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TrainerViewHolder viewHolder = (TrainerViewHolder)holder;
        // An exception, such as a bad position or a null field, is caught and logged, so one bad
        // client does not stop the list from binding.
        try {
               CommunityClientListDO.AllClient client=clients.get(position);
            // A null or empty picture URL sets the default drawable. This also clears the image a
            // recycled row showed for its earlier client.
            if(client.getClientProfilePic()!=null && !client.getClientProfilePic().equalsIgnoreCase(""))
                ViewUtils.loadImage(context,viewHolder.trainerImage,client.getClientProfilePic());
            else
                viewHolder.trainerImage.setImageResource(R.drawable.ic_user_color);


            // The name view is shown only for a non-empty name. Otherwise it is passed to
            // ViewUtils.hide, so a recycled row keeps no old name.
            if(client.getClientName() !=null && !client.getClientName().equalsIgnoreCase("")){
                ViewUtils.show(viewHolder.trainerName);
                viewHolder.trainerName.setText(client.getClientName());
            }else ViewUtils.hide(viewHolder.trainerName);


            // The bound position is stored as the container's tag, and the listener is given only
            // the adapter. A new listener is made on every bind.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new TrainerClickListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.live_trainer_item, parent, false);
        return new TrainerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    public class TrainerViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView trainerName;
        public ImageView trainerImage;
        public TrainerViewHolder(View view) {
            super(view);

            container=view.findViewById(R.id.container);
            trainerName= view.findViewById(R.id.txtTrainerName);
            trainerImage=view.findViewById(R.id.trainerImg);
            // Only the name label gets the body style; the image and container are left as
            // inflated.
            ViewUtils.applyBodyStyle(context,trainerName);
        }
    }
}
