package app.contracts;

import io.reactivex.functions.Predicate;

/**
 * The filter that a stored row passes before it is mapped: any row that was read.
 */
public final class ReadingMapper implements Predicate<Object> {
    public static final ReadingMapper ENTITY_FILTER = new ReadingMapper();

    @Override
    public boolean test(Object row) {
        return row != null;
    }
}
