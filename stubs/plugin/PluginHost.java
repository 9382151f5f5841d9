/* Stand-in for the chat engine's plugin host plugin.PluginHost, which is not in the tree. */
package plugin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import com.helpshift.executors.ActionExecutor;

/** Where the SDK's optional parts (such as campaigns) plug in. */
public final class PluginHost {
    private PluginHost() {
    }

    /** A plugged-in part: told of the install, the user, the platform and the pushes meant for it. */
    public interface Listener {
        void init(Application application, String apiKey, String domain, String appId, Map<String, Object> config);

        ActionExecutor getActionExecutor();

        void initLifecycle(Application application, String apiKey, String domain, String appId, Map<String, Object> args);

        boolean clearUserData();

        boolean setUser(ConversationStore user);

        void setPlatform(Context context, String value);

        void onPushReceived(Context context, Intent intent);
    }
}
