package app.functions2

/**
 * Declares no members; only its ten parameter types and result type.
 */
interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R>
