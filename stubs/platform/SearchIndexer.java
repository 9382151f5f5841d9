// Stand-in for the chat engine's indexer of the FAQ search, which is not in the tree.
package platform;

import com.helpshift.support.a_2;

/** Indexes the FAQ data for the search: the index in the data's file is loaded, or written anew when it can't be read. */
public class SearchIndexer {
    public final a_2 faqData;

    public SearchIndexer(a_2 faqData) {
        this.faqData = faqData;
    }

    public void index() {
        try {
            faqData.a.c();
        } catch (Exception e) {
            faqData.k();
        }
    }
}
