/*
 * Stand-in for com.helpshift.support.fragments.SingleQuestionFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Shows one FAQ in a web view: w is the progress view, v flips on every finished load. */
public class SingleQuestionFragment extends Fragment {
    public View w;
    public boolean v;
}
