package de.zalnolor.incontrol.helpers

/**
 * Holds no state, so the single instance can be shared by every caller.
 */
object InvertBooleanMapper : bm.n_2<Boolean, Boolean> {
    override fun apply(input: Boolean) = !input
}
