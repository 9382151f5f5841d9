package app.random2

import kotlin.random.Random

/**
 * Random whose values all come from the delegate supplied by the subclass.
 */
abstract class RandomBase : Random() {
    // Takes the requested number of upper bits from the delegate's next int
    override fun nextBits(bitCount: Int): Int = delegate.nextInt() ushr (32 - bitCount) and (-bitCount shr 31)

    /**
     * Reads delegate on every call, so a subclass may hand out different instances.
     */
    override fun nextInt(): Int = delegate.nextInt()

    abstract val delegate: java.util.Random
}
