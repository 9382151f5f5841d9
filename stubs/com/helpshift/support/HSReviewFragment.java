/*
 * Stand-in for com.helpshift.support.HSReviewFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support;

import androidx.fragment.app.DialogFragment;

/** Asks the user to review the app: N2 records the answer, M2 closes with a result code. */
public class HSReviewFragment extends DialogFragment {
    public String answer;
    public int resultCode;

    public void N2(String answer) {
        this.answer = answer;
    }

    public void M2(int resultCode) {
        this.resultCode = resultCode;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
