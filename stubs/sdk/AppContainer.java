// Stand-in for the chat engine's container of its installed parts, which is not in the tree.
package sdk;

/** What AppContextHolder.appContainer holds once the engine is installed: its AppConfig. */
public interface AppContainer {
}
