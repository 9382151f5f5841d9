/*
 * Maps one string to another; implementations decide the mapping.
 */
package app.cysario

interface ValueMapper {
    fun transform(value: String): String
}
