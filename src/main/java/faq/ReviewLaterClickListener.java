/*
 * A dialog click listener that calls the fragment's N2 with "later" and then M2 with 2.
 */
package faq;

import android.content.DialogInterface;

import com.helpshift.support.HSReviewFragment;

public class ReviewLaterClickListener implements DialogInterface.OnClickListener {
    public final HSReviewFragment fragment;

    public ReviewLaterClickListener(HSReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.N2("later");
        fragment.M2(2);
    }
}
