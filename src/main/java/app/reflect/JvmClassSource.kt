/*
 * A declaration container that also exposes the Java Class backing it.
 */
package app.reflect

import property.types.DeclarationContainer

interface JvmClassSource : DeclarationContainer {
    val jClass: Class<*>
}
