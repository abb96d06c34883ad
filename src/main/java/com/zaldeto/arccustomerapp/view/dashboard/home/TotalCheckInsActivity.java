package com.zaldeto.arccustomerapp.view.dashboard.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the larger program that this part opens. Its own content lies outside this part.
 */
public class TotalCheckInsActivity extends AppCompatActivity {
}
