// Stand-in for the chat engine's FAQ request data, which is not in the tree.
package requests;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The FAQ routes fetched before, each with what the last fetch of it answered. */
public class FaqsRequestDataModel {
    /** Holds the one instance. */
    public static final class Holder {
        public static final FaqsRequestDataModel INSTANCE = new FaqsRequestDataModel();

        private Holder() {
        }
    }

    public final Map<String, String> routeStore = new ConcurrentHashMap<>();
}
