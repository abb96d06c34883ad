package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the larger program that this part opens. Its own content lies outside this part.
 */
public class UserSubscriptionsActivity extends AppCompatActivity {
}
