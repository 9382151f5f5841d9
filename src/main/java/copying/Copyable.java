package copying;

/**
 * A value that can make a copy of itself; copy() returns a new instance equal to this one.
 */
public interface Copyable {
    Object copy();
}
