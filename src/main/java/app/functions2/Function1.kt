package app.functions2

/**
 * Operator invoke lets an instance be called directly as f(value).
 */
interface Function1<P1, R> {
  operator fun invoke(value: P1): R
}
