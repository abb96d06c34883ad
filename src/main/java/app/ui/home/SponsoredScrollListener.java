package app.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Whenever the sponsored carousel scrolls, or a layout changes its cards in view (as a reload's new
 * adapter does), the card fully in view becomes visibleCardPosition and the page indicator follows
 * it. While no card is fully in view, both stay as they are.
 */
public class SponsoredScrollListener extends RecyclerView.OnScrollListener {

    public final HomeFragment fragment;

    public SponsoredScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (position != -1) {
            fragment.visibleCardPosition = position;
            fragment.pageIndicator.setSelection(position);
        }
    }
}
