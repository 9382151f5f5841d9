/*
 * Marker type with two type parameters that declares no methods.
 */
package app.functions;

public interface ThrowingBiPredicate<T1, T2> {}
