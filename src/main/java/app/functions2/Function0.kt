package app.functions2

/**
 * Operator invoke lets an instance be called as f() with no arguments.
 */
interface Function0<R> {
  operator fun invoke(): R
}
