/*
 * Lists the gym's members as rows showing a picture and a name. Each bind stores the member in the
 * row container's tag and sets the shared listener as its click handler, so the clicked view alone
 * identifies the member. A picture URL that is non-blank after trimming is loaded as a circle;
 * otherwise the user icon is shown. Any exception during a bind is logged, and the row stays as
 * far as it got.
 */
package app.ui.clients.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.GymClientListDO;
import com.ydl.fitnessgym.R;

import java.util.ArrayList;

import app.ui.home.ClientSelectListener;
import app.utils.ErrorLogger;
import app.utils.ViewUtils;

/**
 * The gym's members in the home bottom sheet: picture (or the user icon) and name; a tapped row
 * (its tag is the member) goes to the select listener.
 */
public class ClientListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<GymClientListDO.AllClient> clients;
    public ClientSelectListener listener;
    /**
     * The kind of members listed, as asked of the server ("1": gold members).
     */
    public String type;

    public ClientListAdapter(Context context, ArrayList<GymClientListDO.AllClient> clients, ClientSelectListener listener, String type) {
        this.context = context;
        this.clients = clients;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // clients must be non-null, because its size is the item count.
        return clients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClientViewHolder(LayoutInflater.from(context).inflate(R.layout.client_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClientViewHolder viewHolder = (ClientViewHolder) holder;
        try {
            GymClientListDO.AllClient client = clients.get(position);
            viewHolder.name.setText(client.getClientName());
            // A URL that is only spaces counts as missing, so " " shows the icon.
            if (client.getClientProfilePic() != null && !client.getClientProfilePic().trim().equals("")) {
                ViewUtils.loadCircleImage(context, viewHolder.image, client.getClientProfilePic());
            } else {
                ViewUtils.loadCircleImage(context, viewHolder.image, R.drawable.ic_user_color);
            }
            // The tag is set on every bind because holders are recycled; otherwise a reused row
            // would still carry an earlier member.
            viewHolder.container.setTag(client);
            // ClientSelectListener is passed to setOnClickListener, so it must be a
            // View.OnClickListener.
            viewHolder.container.setOnClickListener(listener);
        } catch (Exception e) {
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    public class ClientViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView image;
        public TextView name;

        public ClientViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.clientImg);
            name = itemView.findViewById(R.id.clientName);
            // The body style is applied once, when the holder is created, using the adapter's
            // context, and not again on each bind.
            ViewUtils.applyBodyStyle(context, name);
        }
    }
}
