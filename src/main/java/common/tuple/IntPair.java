package common.tuple;

/**
 * represents an (int, int) tuple
 */
public class IntPair {
    /**
     * Fields are public and mutable; the constructor does no checks.
     */
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
