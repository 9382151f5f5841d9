/*
 * Stand-in for com.helpshift.support.activities.ParentActivity of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.helpshift.support.fragments.QuestionListFragment;

/** Hosts the FAQ screens: the one the extra "faqScreen" names (QuestionListFragment.forScreen). */
public class ParentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        if (savedInstanceState == null && getIntent().hasExtra(QuestionListFragment.ARG_FAQ_SCREEN)) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, QuestionListFragment.forScreen(getIntent().getExtras())).commit();
        }
    }
}
