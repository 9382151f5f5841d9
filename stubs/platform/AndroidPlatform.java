// Stand-in for the chat engine's Android platform, which is not in the tree.
package platform;

import android.content.Context;

import conversation.SuggestionDatabase;

/**
 * The engine's access to the device: here, its conversation database, and (as the campaigns name
 * it, plugin.AndroidPlatform) the SDK's kept values.
 */
public class AndroidPlatform extends plugin.AndroidPlatform {
    public final Context context;
    private ConversationDao conversationDao;

    public AndroidPlatform(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized ConversationDao getConversationDao() {
        if (conversationDao == null) {
            conversationDao = new ConversationDao(new SuggestionDatabase(context));
        }
        return conversationDao;
    }
}
