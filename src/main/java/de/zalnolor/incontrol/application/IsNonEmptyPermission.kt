/*
 * Accepts a permission string only when it has at least one character.
 */
package de.zalnolor.incontrol.application

object IsNonEmptyPermission : (String) -> Boolean {
    override fun invoke(permission: String) = permission.isNotEmpty()
}
