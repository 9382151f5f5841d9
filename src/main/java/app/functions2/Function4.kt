package app.functions2

/**
 * Declares no members; only its four parameter types and result type.
 */
interface Function4<P1, P2, P3, P4, R>
