/*
 * A read-only, case-insensitive map built from header pairs. The constructor trims and lowercases
 * each name and trims each value. Lookups normalize the given key in the same way.
 */
package de.zalnolor.incontrol.api.util

import java.util.Locale
import java.util.TreeMap

class HttpHeaderMap(headerIterable: Iterable<Pair<String, String>>) : Map<String, String> {

    private val headerMap: TreeMap<String, String> =
        TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    init {
        for (header in headerIterable) {
            val key = normalizeKey(header.first)
            val value = header.second.trim()
            // A repeated name keeps only its last value, so "A: 1" followed by "a: 2" leaves a=2.
            headerMap[key] = value
        }
    }

    fun normalizeKey(key: String) = key.trim().lowercase(Locale.US)

    override val entries: Set<Map.Entry<String, String>>
        get() = headerMap.entries

    override val keys: Set<String>
        get() = headerMap.keys

    override val size: Int
        get() = headerMap.size

    override val values: Collection<String>
        get() = headerMap.values

    override fun containsKey(key: String): Boolean = headerMap.containsKey(normalizeKey(key))

    /**
     * Values are compared as exact text, so the value must be passed in already trimmed.
     */
    override fun containsValue(value: String): Boolean = headerMap.containsValue(value)

    override fun get(key: String): String? = headerMap[normalizeKey(key)]

    override fun isEmpty(): Boolean = size == 0

    /**
     * Each entry is written as name:value with no space, and entries are joined by CRLF.
     */
    override fun toString(): String =
        headerMap.entries.map { "${it.key}:${it.value}" }.joinToString("\r\n")

    override fun equals(other: Any?): Boolean {
        // Equality compares only the backing maps, so it never holds against a plain Map.
        return if (this === other) return true else if (other !is HttpHeaderMap) return false else headerMap == other.headerMap
    }

    override fun hashCode(): Int = headerMap.hashCode()
}
