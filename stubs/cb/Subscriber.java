// Stand-in for the chat engine's subscriber handed to a deferred send, which is not in the tree.
package cb;

/** Waits for the outcome of a deferred send. */
public interface Subscriber {
}
