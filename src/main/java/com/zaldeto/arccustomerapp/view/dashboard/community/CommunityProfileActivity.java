package com.zaldeto.arccustomerapp.view.dashboard.community;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the larger program that this part opens. Its own content lies outside this part.
 */
public class CommunityProfileActivity extends AppCompatActivity {
}
