package app.functions2

/**
 * Declares no members; only its seven parameter types and result type.
 */
interface Function7<P1, P2, P3, P4, P5, P6, P7, R>
