/*
 * Supplies random values through the current thread's ThreadLocalRandom, so threads share no
 * generator.
 */
package app.random3

import app.random2.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A [Random] based on [ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : RandomBase() {
    override val delegate: Random get() = ThreadLocalRandom.current()
}
