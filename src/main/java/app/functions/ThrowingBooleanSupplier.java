/*
 * RxJava boolean supplier whose getAsBoolean may throw checked exceptions.
 */
package app.functions;

public interface ThrowingBooleanSupplier extends io.reactivex.functions.BooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
