package app.reflect

import property.types.d_2

/**
 * Gives access to the Java class behind this source.
 */
interface JvmClassSource : d_2 {
    val jClass: Class<*>
}
