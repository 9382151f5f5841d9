package app.errors;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

/**
 * Exceptions for Optional.orElseThrow: MISSING_VALUE stands for a value the server was expected to
 * send and did not.
 */
public final class ErrorSuppliers {

    public static final Supplier<NoSuchElementException> MISSING_VALUE =
            () -> new NoSuchElementException("No value present");

    private ErrorSuppliers() {
    }
}
