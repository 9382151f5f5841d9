package app.functions2

/**
 * Operator invoke lets an instance be called directly as f(a, b).
 */
interface Function2<P1, P2, R> {
  operator fun invoke(p1: P1, p2: P2): R
}
