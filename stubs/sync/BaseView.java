/* Stand-in for the chat engine's sync.BaseView, which is not in the tree. */
package sync;

/** The campaigns' sync side, one for the SDK. */
public class BaseView {
    public final Object syncManager = new SyncManager();

    public static class InstanceHolder {
        public static final BaseView instance = new BaseView();
    }
}
