package fallbacks;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * What a failed load of a contract's list stands in with: the error is logged and the list is
 * empty.
 */
public final class FallbackMapper implements Function<Throwable, List<Object>> {
    public static final FallbackMapper CONTRACT_LIST_MAPPER = new FallbackMapper();

    @Override
    public List<Object> apply(Throwable error) {
        Logger.error(error, "Failed to load the contract's list");
        return new ArrayList<>();
    }
}
