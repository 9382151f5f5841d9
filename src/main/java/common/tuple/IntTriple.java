package common.tuple;

/**
 * Represents a (int, int, int) tuple.
 */
public class IntTriple {
    /**
     * Fields are final, so a triple cannot change once built.
     */
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

}
