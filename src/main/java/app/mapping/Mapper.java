package app.mapping;

/**
 * Maps one value to another; note that the result type is listed first.
 */
public interface Mapper<R, T> {
    R map(T t);
}
