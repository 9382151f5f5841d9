// Stand-in for the chat engine's smart-intent renderer interface, which is not in the tree.
package app.renderer;

/** What draws the smart-intent sheet: hides it, with or without animation. */
public interface QuaraToRenderer {
    void hideBottomSheet(boolean animated);
}
