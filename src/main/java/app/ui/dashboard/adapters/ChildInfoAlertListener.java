package app.ui.dashboard.adapters;

import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;

import app.utils.AlertCallback;

/**
 * The "add your child information" alert of the plans tile: Ok opens the child form.
 */
public class ChildInfoAlertListener implements AlertCallback {

    public final HomeFeatureClickListener listener;

    public ChildInfoAlertListener(HomeFeatureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive() {
        listener.adapter.context.startActivity(new Intent(listener.adapter.context, AddChildFormActivity.class));
    }

    @Override
    public void onNegative() {
    }
}
