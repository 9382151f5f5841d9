// Stand-in for the chat SDK's FAQ server, which is not to be had: the FAQs it serves, kept in memory (none until added).
package sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dto.FaqDto;

/** The FAQs the FAQ fetches answer with. */
public final class FaqServer {
    public static final List<FaqDto> faqs = new CopyOnWriteArrayList<>();

    private FaqServer() {
    }

    /** The FAQ with the publish id, or null. */
    public static FaqDto find(String publishId) {
        for (FaqDto faq : faqs) {
            if (faq.publishId.equals(publishId)) {
                return faq;
            }
        }
        return null;
    }
}
