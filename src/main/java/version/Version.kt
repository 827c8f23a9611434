/*
 * A three-part version packed into one Int, which is used for ordering, equality and hashing.
 */
package version

/**
 * Represents a full version - major version, minor version and patch.
 */
class Version(
    /** Major version. */
    val major: Int,
    /** Minor version. */
    val minor: Int,
    /** Patch version. */
    val patch: Int
) : Comparable<Version> {
    val versionCode: Int

    /**
     * Each code is below 2^24, so the difference cannot overflow.
     */
    override fun compareTo(other: Version): Int = versionCode - other.versionCode

    override fun equals(other: Any?): Boolean = (other is Version) && versionCode == other.versionCode

    override fun hashCode(): Int = versionCode

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val currentVersion = Version(1, 6, 10)
    }

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
        // One byte per component. For example, 1.6.10 gives 65536 + 1536 + 10 = 67082. The range
        // check above keeps each component inside its own byte.
        versionCode = (major shl 16) + (minor shl 8) + patch
    }
}
