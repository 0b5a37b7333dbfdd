/*
 * Checks that version parsing compares major, minor and patch as numbers and rejects every other
 * shape.
 */
package version

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The in-app update check decides "store version is newer" by comparing parsed versions. */
class VersionTest {

    @Test
    fun comparesPartsNumericallyAndIgnoresTheDescription() {
        // As text 1.10.0 would sort before 1.9.12; compared as numbers, minor 10 beats 9.
        assertTrue(Version.parse("1.10.0")!! > Version.parse("1.9.12")!!)
        assertTrue(Version.parse("2.0.0")!! > Version.parse("1.99.99")!!)
        // The -beta suffix still parses but plays no part in the order.
        assertEquals(0, Version.parse("3.4.5-beta")!!.compareTo(Version.parse("3.4.5")!!))
    }

    @Test
    fun rejectsAnythingButMajorMinorPatch() {
        assertNull(Version.parse("1.2"))
        assertNull(Version.parse("v1.2.3"))
        assertNull(Version.parse(" "))
    }
}
