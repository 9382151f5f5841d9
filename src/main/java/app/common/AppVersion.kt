/*
 * Holds a three-part version, rejects any part outside 0..255 and packs the parts into one integer
 * that drives ordering, equality and hashing.
 */
package app.common

class AppVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<AppVersion> {
    init {
        if (major !in 0..255 || minor !in 0..255 || patch !in 0..255) {
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        }
    }

    /**
     * Each part gets its own byte, e.g. 1.5.31 packs to 65536 + 1280 + 31 = 66847.
     */
    private val packedValue = (major shl 16) + (minor shl 8) + patch

    /**
     * Packed values stay below 2^24, so this subtraction cannot overflow.
     */
    override fun compareTo(other: AppVersion): Int = packedValue - other.packedValue

    override fun equals(other: Any?): Boolean = (other as? AppVersion)?.packedValue == packedValue

    override fun hashCode(): Int = packedValue

    override fun toString() = "$major.$minor.$patch"

    companion object {
        val DEFAULT = AppVersion(1, 5, 31)
    }
}
