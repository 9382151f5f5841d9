/*
 * Immutable start and end indices, collected as link ranges in OptionSelection.
 */
package app.ui.actions;

public class IndexRange {
    public final int start;
    public final int end;
    public IndexRange(int s, int e) {
        this.start = s;
        this.end = e;
    }
}
