/* Stand-in for the chat engine's db.Dispatcher, which is not in the tree. */
package db;

/** Where the SDK's work is posted (the main-thread handler is one). */
public interface Dispatcher {
}
