// Stand-in for the chat engine's task that keeps the search terms that led to a FAQ, which is not in the tree.
package search;

import com.helpshift.support.fragments.SingleQuestionFragment;

import java.util.ArrayList;

import faq.Faq;

/** Adds the search terms to the FAQ the fragment shows. */
public class SearchTermsLoader implements Runnable {
    public final SingleQuestionFragment fragment;
    public final ArrayList<String> searchTerms;

    public SearchTermsLoader(SingleQuestionFragment fragment, ArrayList<String> searchTerms) {
        this.fragment = fragment;
        this.searchTerms = searchTerms;
    }

    @Override
    public void run() {
        Faq faq = fragment.s.j;
        if (faq != null) {
            faq.addSearchTerms(searchTerms);
        }
    }
}
