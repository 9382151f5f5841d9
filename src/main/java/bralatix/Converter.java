/*
 * Converts one value of type T into a result of type R.
 */
package bralatix;

public interface Converter<R, T> {
    R convert(T t);
}
