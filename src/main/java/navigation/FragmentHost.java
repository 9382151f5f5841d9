package navigation;

import java.util.Map;

/**
 * The controller of the support screens that a SupportFragment holds: it closes them when the
 * user's authentication fails, and moves on from the conversation setup once that is complete.
 */
public interface FragmentHost {

    void close();

    /** Called when the conversation setup is done; the map holds what the setup passes on. */
    void onSetupComplete(Map<String, Object> data);
}
