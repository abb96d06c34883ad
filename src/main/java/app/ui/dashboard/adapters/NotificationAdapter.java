/*
 * Shows notifications as cards with a background colour, an image or default icon, and text, and
 * hands taps to a NotificationClickListener built from this adapter. With two or more
 * notifications the cards are narrowed to about 90% of parentWidth. A resource flag can replace
 * every card's own colour with one app colour. listener stores the NotificationCallback passed in;
 * onBindViewHolder itself never calls it.
 */
package app.ui.dashboard.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.ydl.fitnessgym.R;

import java.util.List;

import app.utils.ErrorLogger;
import app.fitness.client.util.NotificationCallback;
import app.utils.ViewUtils;

public class NotificationAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Notifications> notifications;
    public int parentWidth;
    public NotificationCallback listener;
    public NotificationAdapter(Context context, List<Notifications> notifications,int parentWidth,NotificationCallback listener) {
        this.context = context;
        this.notifications = notifications;
        this.parentWidth = parentWidth;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.home_notification_list_raw,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        try {

            // A lone notification keeps the card width from the layout file; the narrowing applies
            // only when there are two or more.
            if (notifications.size() > 1){
                // Integer division truncates first: 1080 gives 1080/100 = 10, times 10 = 100, so
                // the width is 980; a parentWidth of 0 gives a width of 0.
                int width = parentWidth-(parentWidth / 100 *10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                // Margins are raw pixels, not dp.
                params.setMargins(16,30,8,8);
                viewHolder.card.setLayoutParams(params);
            }

            Notifications notification =  notifications.get(position);
            // A null or empty colour code means black. An unparseable one throws in
            // Color.parseColor and ends in the catch.
            if(notification.getColorCode() != null && !notification.getColorCode().equalsIgnoreCase(""))
                viewHolder.mainLayout.setBackgroundColor(Color.parseColor(notification.getColorCode()));
            else
                viewHolder.mainLayout.setBackgroundColor(Color.parseColor("#000000"));
            // This runs after the per-notification colour, so when NOTIFICATION_PRIMARY_BG is "1"
            // (any case), every card uses notification_bg_color whatever its colour code.
            if(context.getResources().getString(R.string.NOTIFICATION_PRIMARY_BG).equalsIgnoreCase("1")){
                viewHolder.mainLayout.setBackgroundColor(this.context.getResources().getColor(R.color.notification_bg_color));
            }

            // Paths that are empty or only whitespace count as missing and get the bundled
            // notification_icon.
            if(notification.getImage()!=null && !notification.getImage().trim().equalsIgnoreCase(""))
                ViewUtils.loadNotificationImage(context,viewHolder.image, notification.getImage());
            else
                viewHolder.image.setImageResource(R.drawable.notification_icon);
            viewHolder.text.setText(notification.getText());
            // NotificationClickListener reads this tag back to find the tapped notification, so it
            // is reset on every bind for recycled holders.
            viewHolder.card.setTag(position);
            viewHolder.card.setOnClickListener(new NotificationClickListener(this));
        }catch (Exception e){
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Caches the row's four views once per inflation; card is the view with id container, whose
     * LayoutParams the multi-item branch replaces.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public LinearLayout mainLayout;
        public ImageView image;
        public TextView text;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.container);
            mainLayout = itemView.findViewById(R.id.linearMain);
            image = itemView.findViewById(R.id.notificationImg);
            text = itemView.findViewById(R.id.txtNotification);
            // Uses the enclosing adapter's context, so the text style is set once when the row is
            // inflated rather than on each bind.
            ViewUtils.applyTextStyle(context,text);
        }
    }
}
