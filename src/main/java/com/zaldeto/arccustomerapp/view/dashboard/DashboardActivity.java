/*
 * Launcher activity that places a HomeFragment as its whole content view. As that fragment's
 * listener, it answers the fragment's request for the community tab by starting
 * TimelinePostActivity.
 */
package com.zaldeto.arccustomerapp.view.dashboard;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;

import app.ui.home.HomeFragment;

/**
 * The launcher: hosts the home dashboard for the member that the login left in SessionPrefs.
 */
public class DashboardActivity extends AppCompatActivity implements HomeFragment.HomeFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // HomeFragment, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HomeFragment()).commit();
        }
    }

    @Override
    public void openCommunityTab() {
        startActivity(new Intent(this, TimelinePostActivity.class));
    }
}
