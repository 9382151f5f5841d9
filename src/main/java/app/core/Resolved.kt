package app.core

/**
 * A value that a property has read or been given, held in memory.
 */
class Resolved<T>(val value: T)
