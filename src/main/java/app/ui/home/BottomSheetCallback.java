package app.ui.home;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.utils.ViewUtils;

/**
 * The member sheet closed (collapsed or hidden): the search box lets go of its focus and the
 * paging loader goes away.
 */
public class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final HomeFragment fragment;

    public BottomSheetCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.searchClientEt.clearFocus();
            ViewUtils.hide(fragment.loadMoreLoader);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
