// Stand-in for the chat engine's response dispatcher type, which is not in the tree.
package app.network;

/** Where a finished request's result is handed to its listeners (MainThreadExecutor: on a handler's thread). */
public interface NetworkDispatcher {
}
