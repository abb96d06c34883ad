/*
 * Shows one row per live trainer with the trainer's name and profile picture, falling back to a
 * bundled user icon. Each row's container is tagged with its position and given a
 * LiveTrainerClickListener built from this adapter, so the tag can be mapped back to an entry in
 * trainers.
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

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.ydl.fitnessgym.R;

import java.util.List;

import app.utils.ErrorLogger;
import app.utils.ViewUtils;

public class LiveTrainerAdapter2 extends RecyclerView.Adapter {
    public List<LiveTrainerDO> trainers;
    public Context context;
    public LiveTrainerAdapter2(Context context, List<LiveTrainerDO>  trainers) {
        this.trainers = trainers;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return trainers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveTrainerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_trainer_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveTrainerViewHolder viewHolder = (LiveTrainerViewHolder) holder;
        try {
            LiveTrainerDO trainer =  trainers.get(position);
            viewHolder.trainerName.setText(trainer.getTrainerName());
            // The tag is reset on every bind so that, on a recycled holder, it always names the
            // trainer now shown.
            viewHolder.container.setTag(position);
            // Name, tag and listener are set before the picture check.
            viewHolder.container.setOnClickListener(new LiveTrainerClickListener(this));

            // an empty path or the bare static folder means the trainer has no picture
            if(trainer.getTrainerProfilePic() != null && !trainer.getTrainerProfilePic().trim().equalsIgnoreCase("") && !trainer.getTrainerProfilePic().trim().equalsIgnoreCase("https://www.app-server.example/static/"))
                ViewUtils.loadImage(context, viewHolder.trainerImage,trainer.getTrainerProfilePic());
            else
                ViewUtils.loadImage(context, viewHolder.trainerImage,R.drawable.ic_user_color);

        }catch (Exception e){
            // Failures such as a null trainer or an image-load error are logged by message only,
            // and the row is left partly bound.
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Being a non-static inner class, each holder keeps a reference to the adapter that created
     * it, which is how its constructor reaches context.
     */
    public class LiveTrainerViewHolder extends RecyclerView.ViewHolder {

        public TextView trainerName;
        public ImageView trainerImage;
        public LinearLayout container;

        public LiveTrainerViewHolder(View itemView) {
            super(itemView);
            trainerName = itemView.findViewById(R.id.txtTrainerName);
            trainerImage = itemView.findViewById(R.id.trainerImg);
            container = itemView.findViewById(R.id.container);
            // The text style is applied once when the row is inflated, not on every bind, using
            // the enclosing adapter's context.
            ViewUtils.applyTextStyle(context,trainerName);
        }
    }
}
