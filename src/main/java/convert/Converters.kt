package convert

import de.zalnolor.incontrol.api.util.HeaderLineSplitter
import de.zalnolor.incontrol.api.util.HttpHeaderMap

/**
 * Room type converters of the HTTP response cache.
 */
class Converters {

    /**
     * Reads back the text written by [HttpHeaderMap.toString]: one "name:value" line per header,
     * lines separated by "\r\n"; an empty text gives an empty map.
     */
    fun headerMapFromString(value: String): HttpHeaderMap =
        HttpHeaderMap(value.split("\r\n").filter { it.isNotEmpty() }.map(HeaderLineSplitter))
}
