/*
 * Parses versions of the form major.minor.patch, with an optional -description suffix, and
 * compares them. Ordering, equality and hashing use only the three numbers, so 1.2.3-beta equals
 * 1.2.3. Only toString brings the suffix back.
 */
package version

import java.util.regex.Pattern

class Version private constructor(
    private val major: Int,
    private val minor: Int,
    private val patch: Int,
    private val description: String
) : Comparable<Version> {

    // major, minor and patch packed into one number, 32 bits each, for ordering
    private val bigValue by lazy {
        // Comparing 1.10.0 with 1.9.5, minor 10 beats 9 before patch is reached, unlike plain
        // string order.
        major.toBigInteger().shl(32).or(minor.toBigInteger()).shl(32).or(patch.toBigInteger())
    }

    override fun compareTo(other: Version): Int {
        return bigValue.compareTo(other.bigValue)
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Version -> major == other.major && minor == other.minor && patch == other.patch
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = 17
        result = result * 31 + major
        result = result * 31 + minor
        // For 1.2.3 the result is 507473.
        result = result * 31 + patch
        return result
    }

    override fun toString(): String {
        return "$major.$minor.$patch${if (description.isNotBlank()) "-$description" else ""}"
    }

    companion object {
        val minorOne = Version(0, 1, 0, "")
        private val majorOne = Version(1, 0, 0, "")
        private val ZERO = Version(0, 0, 0, "")
        private val DEFAULT = majorOne

        fun parse(versionString: String?): Version? {
            if (versionString.isNullOrBlank()) {
                return null
            }
            val pattern =
                Pattern.compile("""(\d+)(?:\.(\d+))(?:\.(\d+))(?:-(.+))?""")
            val matcher = pattern.matcher(versionString)
            if (!matcher.matches()) {
                return null
            }
            // A number too large for Int makes toInt throw NumberFormatException instead of
            // returning null.
            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            val description = matcher.group(4) ?: ""
            return Version(major, minor, patch, description)
        }
    }
}
