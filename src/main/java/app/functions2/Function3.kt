package app.functions2

/**
 * Declares no members; only its three parameter types and result type.
 */
interface Function3<P1, P2, P3, R>
