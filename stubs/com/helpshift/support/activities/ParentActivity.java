/*
 * Stand-in for com.helpshift.support.activities.ParentActivity of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use. It hosts the support screens: a
 * SupportFragment with the intent's extras as its arguments shows the screen that they ask for; the FAQ
 * screens (extra "faqScreen") are QuestionListFragment's and SingleQuestionFragment's.
 */
package com.helpshift.support.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.helpshift.support.fragments.QuestionListFragment;
import com.helpshift.support.fragments.SupportFragment;

import de.zalnolor.incontrol.R;

/**
 * Hosts the support screens in a SupportFragment, and the FAQ screens: the one the extra "faqScreen"
 * names (QuestionListFragment.forScreen).
 */
public class ParentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.support_parent_container);
        setContentView(container);
        if (savedInstanceState == null && getIntent().hasExtra(SupportFragment.ARG_SCREEN)) {
            SupportFragment supportFragment = new SupportFragment();
            supportFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.support_parent_container, supportFragment)
                    .commit();
        }
        if (savedInstanceState == null && getIntent().hasExtra(QuestionListFragment.ARG_FAQ_SCREEN)) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.support_parent_container, QuestionListFragment.forScreen(getIntent().getExtras())).commit();
        }
    }
}
