package app.functions2

/**
 * Declares no members; only its five parameter types and result type.
 */
interface Function5<P1, P2, P3, P4, P5, R>
