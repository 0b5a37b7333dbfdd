/*
 * Computes and checks the two check digits of a 14-character CNPJ whose first 12 characters may
 * include letters. Input is stripped of non-alphanumerics and uppercased first. isValid delegates
 * to calculateCheckDigits, which computes the first digit from the base and the second from the
 * base plus the first.
 */
package validation.brazil

import java.io.IOException

object CnpjValidator {
    /**
     * require throws IllegalArgumentException when the cleaned base is not 12 characters; for base
     * 112223330001 the result is "81".
     */
    @Throws(IOException::class)
    fun calculateCheckDigits(base12: String): String {
        val normalized = base12
            .filter { it.isLetterOrDigit() }
            .uppercase()

        require(normalized.length == 12 && normalized.all { it.isLetterOrDigit() }) {
            "Base deve ter 12 caracteres alfanuméricos (A–Z, 0–9)"
        }

        val dv1 = calculateCheckDigit(normalized)
        val dv2 = calculateCheckDigit(normalized + dv1)
        return dv1.toString() + dv2.toString()
    }

    fun isValid(cnpj: String?): Boolean {
        if (cnpj == null) return false
        val normalized = cnpj
            .filter { it.isLetterOrDigit() }
            .uppercase()

        if (normalized.length != 14) return false

        val base = normalized.substring(0, 12)
        val dv = normalized.substring(12)
        // Only the two check positions must be numeric; letters there make the input invalid
        // instead of throwing.
        if (dv.any { !it.isDigit() }) return false
        if (base.any { !it.isLetterOrDigit() }) return false

        val expected = calculateCheckDigits(base)
        return expected == dv
    }

    private fun calculateCheckDigit(text: String): Int {
        var factor = 2
        var sum = 0

        // Weights run 2 to 9 from the rightmost character and wrap back to 2.
        for (i in text.length - 1 downTo 0) {
            val value = digitValue(text[i])
            sum += value * factor
            factor += 1
            if (factor > 9) factor = 2
        }

        // Remainder 0 or 1 yields 0, otherwise 11 minus the remainder; sum 102 gives remainder 3
        // and digit 8.
        val remainder = sum % 11
        return if (remainder == 0 || remainder == 1) 0 else 11 - remainder
    }

    // Value is the character's code minus '0', so letters map to 17..42.
    private fun digitValue(c: Char): Int {
        return when (c) {
            in '0'..'9' -> c - '0'
            in 'A'..'Z' -> c - '0'
            else -> throw IllegalArgumentException("Caractere inválido: $c")
        }
    }
}
