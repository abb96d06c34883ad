package com.zaldeto.arccustomerapp.view.dashboard.diet;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the larger program that this part opens. Its own content lies outside this part.
 */
public class CalorieGoalActivity extends AppCompatActivity {
}
