package app.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When the sponsored carousel comes to rest, the card fully in view becomes visibleCardPosition
 * and the page indicator follows it.
 */
public class SponsoredScrollListener extends RecyclerView.OnScrollListener {

    public final HomeFragment fragment;

    public SponsoredScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if (position != -1) {
                fragment.visibleCardPosition = position;
                fragment.pageIndicator.setSelection(position);
            }
        }
    }
}
