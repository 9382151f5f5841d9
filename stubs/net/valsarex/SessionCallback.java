/* Stand-in for the chat engine's socket session callback net.valsarex.SessionCallback, which is not in the tree. */
package net.valsarex;

/** Receives a socket session's events (the live update of a conversation implements it). */
public interface SessionCallback {
}
