/*
 * Lists live sessions as cards showing the trainer's photo and name, the topic and the scheduled
 * time, plus a join button and spinner for active sessions. Each bind stores the row position as a
 * tag on the join button and on the image area. Listeners defined elsewhere read that tag back to
 * find the session in sessions. callback is the host passed to those listeners; the join path uses
 * its fragment to open a confirmation dialog.
 */
package app.ui.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.LiveSessionDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitnessgym.R;

import java.util.List;

import app.ui.home.LiveSessionHost;
import app.utils.ErrorLogger;
import app.utils.ViewUtils;

public class LiveSessionAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<LiveSessionDO> sessions;
    /**
     * When true and there is more than one session, each card is narrowed to a share of
     * parentWidth; a parentWidth of 0 skips this.
     */
    public boolean fullWidth;
    public int parentWidth;
    public LiveSessionHost callback = null;
    public LiveSessionAdapter(Context context, List<LiveSessionDO>  sessions, boolean fullWidth,int parentWidth,LiveSessionHost callback) {
        this.sessions = sessions;
        this.context = context;
        this.fullWidth = fullWidth;
        this.parentWidth = parentWidth;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveSessionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_session_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveSessionViewHolder viewHolder = (LiveSessionViewHolder) holder;
        try {

            if (fullWidth && sessions.size() > 1 && parentWidth != 0 ){
                // Integer division truncates before scaling: 1080 gives 1080/100 = 10, times 15 =
                // 150, so the width is 930; 1099 also gives 150, so the width is 949.
                int width = parentWidth-(parentWidth / 100 *15);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixels, not dp, so their on-screen size varies with screen
                // density.
                params.setMargins(16,30,16,8);
                viewHolder.card.setLayoutParams(params);
            }

            LiveSessionDO session =  sessions.get(position);
            // A session counts as active only when the flag is exactly "1". The spinner and join
            // button are shown or hidden together, and the explicit hide is needed because holders
            // are recycled.
            if(session.getIsSessionActive()!=null &&  session.getIsSessionActive().equals("1"))
                ViewUtils.showViews(viewHolder.spinner,viewHolder.joinButton);
            else
                ViewUtils.hideViews(viewHolder.spinner,viewHolder.joinButton);

            ViewUtils.loadImage(context,viewHolder.trainerImage, session.getTrainerUserPic());
            viewHolder.trainerName.setText(session.getTrainerFirstName()+" "+session.getTrainerLastName());
            viewHolder.topicText.setText("Topic: "+session.getSessionName());
            // A null or empty session name hides the topic.
            if(session.getSessionName() == null || session.getSessionName().equals(""))
              ViewUtils.hideViews(viewHolder.topicText);
            else
                ViewUtils.showViews(viewHolder.topicText);
            viewHolder.scheduleText.setText("Scheduled on "+session.getSessionTiming());
            // LiveSessionClickListener reads this tag back as an int index into sessions, so it is
            // reset on every bind to match the holder's current position.
            viewHolder.joinButton.setTag(position);
            viewHolder.joinButton.setOnClickListener(new LiveSessionClickListener(this));
            viewHolder.imageLayout.setTag(position);
            viewHolder.imageLayout.setOnClickListener(new LiveSessionVideoListener(this));

        }catch (Exception e){
            ErrorLogger.log(e.getLocalizedMessage());
        }

    }

    /**
     * Caches the row's views once per inflation; card is the view with id container, whose
     * LayoutParams the full-width branch replaces.
     */
    public class LiveSessionViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public LinearLayout videoCallLayout,imageLayout;
        public TextView joinButton;
        public TextView trainerName;
        public ImageView trainerImage;
        public TextView organizerText;
        public TextView scheduleText;
        public TextView topicText;
        public TextView titleText;
        public SpinKitView spinner;

        public LiveSessionViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.container);
            videoCallLayout = itemView.findViewById(R.id.videoCallLayout);
            imageLayout = itemView.findViewById(R.id.imgLayout);
            joinButton = itemView.findViewById(R.id.joinNowL);
            trainerName = itemView.findViewById(R.id.liveSessionTrainerNameL);
            trainerImage = itemView.findViewById(R.id.trainerImg);
            organizerText = itemView.findViewById(R.id.liveOrganizedByL);
            scheduleText = itemView.findViewById(R.id.scheduleTxt);
            topicText = itemView.findViewById(R.id.topicTxt);
            titleText = itemView.findViewById(R.id.liveSessionTitleL);
            spinner = itemView.findViewById(R.id.liveSpinner);
        }
    }
}
