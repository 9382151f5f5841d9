package app.mapping;

import bralatix.Converter;

/**
 * Maps one value to another; note that the result type is listed first. A mapper is a converter
 * too, so the API callbacks can take it.
 */
public interface Mapper<R, T> extends Converter<R, T> {
    R map(T t);

    @Override
    default R convert(T t) {
        return map(t);
    }
}
