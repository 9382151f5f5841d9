/*
 * Splits a header line at its first colon into a name and a value, and trims neither part.
 */
package de.zalnolor.incontrol.api.util

object HeaderLineSplitter : (String) -> Pair<String, String> {

    override fun invoke(nameValueString: String): Pair<String, String> {
        val headerSeparatorIndex = nameValueString.indexOf(":")
        return if (headerSeparatorIndex != -1) {
            val key = nameValueString.substring(0, headerSeparatorIndex)
            val value = nameValueString.substring(headerSeparatorIndex + 1)
            Pair(key, value)
        } else {
            // With no colon, the whole line becomes the name and the value is empty.
            Pair(nameValueString, "")
        }
    }
}
