// Stand-in for the chat engine's listener of the options picked on the conversation screen, which is not in the tree.
package app.support;

/** Told of an option the user picked; the conversation fragment is the one in use. */
public interface OptionSelectListener {
}
