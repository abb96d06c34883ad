package app.ui.home;

import app.utils.ErrorLogger;

/**
 * One auto-scroll tick of the sponsored carousel: moves to the next card (after the last comes the
 * first) and runs again 5 s later on the fragment's handler.
 */
public class AutoScrollTask implements Runnable {

    public final HomeFragment fragment;

    public AutoScrollTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            int next = (fragment.visibleCardPosition + 1) % fragment.advertisementRV.getAdapter().getItemCount();
            fragment.advertisementRV.smoothScrollToPosition(next);
            fragment.visibleCardPosition = next;
            fragment.pageIndicator.setSelection(next);
            fragment.handler.postDelayed(this, 5000);
        } catch (Exception e) {
            ErrorLogger.logError(e.getLocalizedMessage());
        }
    }
}
