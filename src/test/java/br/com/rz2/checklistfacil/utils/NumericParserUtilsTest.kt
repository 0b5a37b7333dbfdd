/*
 * Checks NumericParserUtils. parseNumeric reads typed text that may carry a currency prefix and
 * use either comma or dot as the decimal separator. isWithinInterval compares a value with a lower
 * and an upper limit, both inclusive unless flags say otherwise.
 */
package br.com.rz2.checklistfacil.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Numeric item answers: what the user types is parsed, then checked against the item's limits. */
class NumericParserUtilsTest {

    @Test
    fun parsesTypedAnswersWithEitherDecimalSeparator() {
        // Both grouping styles give the same number, the currency prefix is ignored, and a lone
        // comma is read as the decimal point.
        assertEquals(1234.56f, NumericParserUtils.parseNumeric("R$ 1.234,56"), 0.001f)
        assertEquals(1234.56f, NumericParserUtils.parseNumeric("1,234.56"), 0.001f)
        assertEquals(5.5f, NumericParserUtils.parseNumeric("5,5"), 0.001f)
        // Two dots with no comma are rejected rather than read as thousand groups, and blank input
        // is rejected too.
        assertThrows(NumberFormatException::class.java) { NumericParserUtils.parseNumeric("1.234.567") }
        assertThrows(NumberFormatException::class.java) { NumericParserUtils.parseNumeric(" ") }
    }

    @Test
    fun intervalHonoursInclusiveAndExclusiveBounds() {
        assertTrue(NumericParserUtils.isWithinInterval(10.0, 0.0, 10.0))
        // With the flags (true, false), only the upper bound becomes exclusive, so 10 at the top
        // of 0..10 is out.
        assertFalse(NumericParserUtils.isWithinInterval(10.0, 0.0, 10.0, true, false))
        // A minimum above the maximum is not swapped, so no value falls inside it.
        assertFalse(NumericParserUtils.isWithinInterval(5.0, 10.0, 0.0))
        // NaN fails the check even with the default limits.
        assertFalse(NumericParserUtils.isWithinInterval(Double.NaN))
    }
}
