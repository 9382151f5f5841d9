package platform

import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * What the runtime does differently by platform level. This base keeps no suppressed errors and
 * makes its random numbers with java.util.Random; subclasses use what newer platforms offer.
 */
open class PlatformSupport {

    open fun addSuppressed(target: Throwable, suppressed: Throwable) {
    }

    open fun createRandom(): Random = java.util.Random().asKotlinRandom()
}
