package app.ui.home;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.network.clients.WorkoutListService;

/**
 * Pages the bottom sheet's member list: scrolling to its end loads the next page while fewer than
 * totalClients rows are shown and no page is loading.
 */
public class ClientScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final HomeFragment fragment;

    public ClientScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        boolean atBottom = scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
        if (atBottom && fragment.clientList.size() < fragment.totalClients && fragment.loadMoreLoader.getVisibility() != View.VISIBLE
                && WorkoutListService.activeCall == null) {
            fragment.currentPageCount++;
            fragment.loadClients(fragment.currentPageCount, fragment.searchQuery);
        }
    }
}
