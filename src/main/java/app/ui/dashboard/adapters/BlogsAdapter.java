/*
 * Turns a list of SponsoredBlog into feed cards. onCreateViewHolder inflates home_blog_item and
 * fixes each card's width once. onBindViewHolder fills a recycled holder for the card at that
 * position: it sets video or image, shows or hides the title, and tags the card with its blog for
 * the shared click listener. Holders are reused, so each bind must undo what the other branch set.
 * A failure while binding is only logged.
 */
package app.ui.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zaldeto.arccustomerapp.model.home.SponsoredBlog;
import com.ydl.fitnessgym.R;

import java.util.List;

import app.ui.home.BlogClickListener;
import app.utils.ErrorLogger;
import app.utils.ViewUtils;

/**
 * The sponsored feed's cards. A card with a video plays it in its PlayerView (id videoView);
 * a card without one shows its image. A tapped card (its tag is the card) goes to the listener.
 */
public class BlogsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SponsoredBlog> blogs;
    /**
     * True: each card is as wide as the list; false: parentWidth pixels wide.
     */
    public boolean fullWidth;
    /**
     * A width in pixels, read only when fullWidth is false.
     */
    public int parentWidth;
    /**
     * Applies to every card alike; there is no per-card choice.
     */
    public boolean showTitle;
    public BlogClickListener listener;

    public BlogsAdapter(Context context, List<SponsoredBlog> blogs, boolean fullWidth, int parentWidth, boolean showTitle,
                        BlogClickListener listener) {
        this.context = context;
        this.blogs = blogs;
        this.fullWidth = fullWidth;
        this.parentWidth = parentWidth;
        this.showTitle = showTitle;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list is read live, so changing blogs needs a notify call on this adapter before the
        // rows match it.
        return blogs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_blog_item, parent, false);
        // Inflating with the parent but without attaching gives the view layout params, so this
        // width sticks. For example, fullWidth false and parentWidth 600 gives 600 px cards
        // whatever the list's width.
        view.getLayoutParams().width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : parentWidth;
        return new BlogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlogViewHolder viewHolder = (BlogViewHolder) holder;
        try {
            SponsoredBlog blog = blogs.get(position);
            // A whitespace-only video string such as "  " trims to "" and falls to the image
            // branch.
            if (blog.getBlogVideo() != null && !blog.getBlogVideo().trim().equals("")) {
                ViewUtils.hide(viewHolder.image);
                ViewUtils.show(viewHolder.videoView);
                // Each holder builds one player the first time it binds a video card and keeps it
                // across later binds and recycling.
                if (viewHolder.videoView.getPlayer() == null) {
                    viewHolder.videoView.setPlayer(new SimpleExoPlayer.Builder(context).build());
                }
                viewHolder.videoView.getPlayer().setPlayWhenReady(true);
            } else {
                // A recycled card may still hold the player of an earlier video card.
                if (viewHolder.videoView.getPlayer() != null) {
                    viewHolder.videoView.getPlayer().setPlayWhenReady(false);
                }
                ViewUtils.hide(viewHolder.videoView);
                ViewUtils.show(viewHolder.image);
                ViewUtils.loadImage(context, viewHolder.image, blog.getBlogImage());
            }
            // The title is set both ways on every bind so that a recycled holder never keeps an
            // earlier title's visibility.
            if (showTitle) {
                ViewUtils.show(viewHolder.title);
                viewHolder.title.setText(blog.getBlogTitle());
            } else {
                ViewUtils.hide(viewHolder.title);
            }
            // The tag is the blog object, not its position; BlogClickListener casts it back to
            // SponsoredBlog.
            viewHolder.card.setTag(blog);
            // The same listener instance serves every card and tells them apart only by the tag.
            viewHolder.card.setOnClickListener(listener);
        } catch (Exception e) {
            // Only the message is logged; the card keeps whatever this bind had set before the
            // exception.
            ErrorLogger.log(e.getLocalizedMessage());
        }
    }

    public class BlogViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public ImageView image;
        public PlayerView videoView;
        public TextView title;

        public BlogViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.blogImage);
            videoView = itemView.findViewById(R.id.videoView);
            title = itemView.findViewById(R.id.blogTitle);
            // The style is applied once per holder, when it is created. Binds do not reapply it.
            // The inner class reaches the adapter's context.
            ViewUtils.applyTitleStyle(context, title);
        }
    }
}
