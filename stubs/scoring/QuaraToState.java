// Stand-in for the chat engine's smart-intent sheet state, which is not in the tree.
package scoring;

/** One state of the smart-intent sheet; clearsInput: leaving it clears the search text. */
public class QuaraToState {
    public boolean clearsInput;
}
