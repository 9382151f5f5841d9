package common;

/**
 * Two values kept together; a is the first, b the second.
 */
public class Pair2<A, B> {
    public final A a;
    public final B b;

    public Pair2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
