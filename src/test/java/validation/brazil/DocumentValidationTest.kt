/*
 * Pins the CPF and CNPJ validators to known formatted numbers: repeated-digit numbers fail, and
 * the alphanumeric CNPJ takes letters of either case in its base but only digits as check digits.
 */
package validation.brazil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Document scale answers: a CPF or CNPJ is accepted only when its check digits match. */
class DocumentValidationTest {

    @Test
    fun cpfAndNumericCnpjNeedMatchingCheckDigitsAndNoRepeatedDigits() {
        assertTrue("529.982.247-25".isValidCpf())
        assertFalse("529.982.247-24".isValidCpf())
        // Both check digits of eleven ones work out to 1, so only the repeated-digit rule rejects
        // this; all zeros likewise passes the digit sums for the CNPJ below.
        assertFalse("111.111.111-11".isValidCpf())
        assertTrue("11.222.333/0001-81".isValidCnpj())
        assertFalse("11.222.333/0001-80".isValidCnpj())
        assertFalse("00.000.000/0000-00".isValidCnpj())
    }

    @Test
    fun alphanumericCnpjTakesLettersInTheBaseOnly() {
        assertEquals("35", CnpjValidator.calculateCheckDigits("12.ABC.345/01DE"))
        assertTrue(CnpjValidator.isValid("12.abc.345/01de-35"))
        assertFalse(CnpjValidator.isValid("12.ABC.345/01DE-36"))
        assertFalse(CnpjValidator.isValid("12.ABC.345/01DE-3A"))
        assertTrue(CnpjValidator.isValid("11.222.333/0001-81"))
    }
}
