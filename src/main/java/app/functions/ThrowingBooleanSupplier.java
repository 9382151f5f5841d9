package app.functions;

/**
 * A boolean supplier whose getAsBoolean may throw checked exceptions.
 */
public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
