package app.clock

interface Clock2 {
    /**
     * Time source behind an interface, so callers can substitute it.
     */
    val currentTimeMillis: Long
}
