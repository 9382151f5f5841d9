// Stand-in for the chat engine's JSON writer interface, which is not in the tree.
package app.platform;

/** Turns values into JSON text. */
public interface Jsonifier {
}
