/*
 * Random backed by one java.util.Random per thread, created on that thread's first draw.
 */
package app.random2

class FallbackThreadLocalRandom : RandomBase() {
    private val storage = RandomStorage()
    override val delegate: java.util.Random
        get() = storage.get()

    private class RandomStorage : ThreadLocal<java.util.Random>() {
        public override fun initialValue(): java.util.Random =
                java.util.Random()
    }
}
