/*
 * Validates CNPJ and CPF numbers from their digits only, ignoring punctuation and rejecting inputs
 * of the wrong length or a single repeated digit.
 */
package validation.brazil

fun String?.isValidCnpj(): Boolean {
    if (this == null) return false
    val digits = this.filter { it.isDigit() }

    if (digits.length != 14) return false
    // A repeated-digit string such as fourteen zeros would otherwise pass the checksum.
    if (digits.all { it == digits[0] }) return false

    val cnpjBase = digits.take(12)
    val cnpjCheckDigits = digits.takeLast(2)

    fun cnpjCheckDigit(cnpjBase: String): Int {
        // The 12-digit base uses weights 5..2,9..2 via takeLast(12), skipping the leading 6; the
        // 13-digit pass uses all weights.
        val weights = listOf(6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)
        val cnpjDigits = cnpjBase.map { it.toString().toInt() }
        val sum = cnpjDigits.zip(weights.takeLast(cnpjBase.length)).sumOf { (digit, weight) -> digit * weight }

        val remainder = sum % 11
        // Remainder 0 or 1 gives 0; for digits 11222333000181 the two passes yield 8 and 1, so it
        // is valid.
        return if (remainder < 2) 0 else 11 - remainder
    }

    val firstCheckDigit = cnpjCheckDigit(cnpjBase)
    val secondCheckDigit = cnpjCheckDigit(cnpjBase + firstCheckDigit)

    return cnpjCheckDigits == "$firstCheckDigit$secondCheckDigit"
}

fun String?.isValidCpf(): Boolean {
    if (this == null) return false
    val digits = this.filter { it.isDigit() }

    if (digits.length != 11) return false
    if (digits.toSet().size == 1) return false

    val digitsArray = digits.map { it.toString().toInt() }

    // Uses the first (weight - 1) digits, weighted from `weight` down to 2.
    fun cpfCheckDigit(digits: List<Int>, weight: Int): Int {
        // For 11144477735, weight 10 sums to 162, remainder 8, digit 3; weight 11 sums to 204,
        // remainder 6, digit 5, matching the last two digits. A result of 10 or 11 becomes 0, and
        // the second pass reads the supplied tenth digit.
        val sum = (0 until weight - 1).sumOf { i -> digits[i] * (weight - i) }
        val remainder = sum % 11
        val checkDigit = 11 - remainder
        return if (checkDigit in 0..9) checkDigit else 0
    }

    val checkDigit1 = cpfCheckDigit(digitsArray, 10)
    val checkDigit2 = cpfCheckDigit(digitsArray, 11)

    return checkDigit1 == digitsArray[9] && checkDigit2 == digitsArray[10]
}
