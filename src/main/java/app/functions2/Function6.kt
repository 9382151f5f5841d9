package app.functions2

/**
 * Declares no members; only its six parameter types and result type.
 */
interface Function6<P1, P2, P3, P4, P5, P6, R>
