package br.com.rz2.checklistfacil.utils

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

object NumericParserUtils {

    /**
     * Verifies if a value is within an interval
     * @param value value that must be validated
     * @param min minimum value. If null, no minimum restriction
     * @param max maximum value. If null, no maximum restriction
     * @param minInclusive se o limite mínimo é inclusivo
     * @param maxInclusive se o limite máximo é inclusivo
     * @return true if the value is within the interval, false if not
     */
    @JvmStatic
    @JvmOverloads
    fun isWithinInterval(
        value: Double,
        min: Double? = null,
        max: Double? = null,
        minInclusive: Boolean = true,
        maxInclusive: Boolean = true,
    ): Boolean {
        // check if the interval is valid
        if (min != null && max != null && min > max) {
            // An inverted interval (min above max) accepts nothing, even if value equals one
            // bound.
            return false
        }

        // nan always returns false
        if (value.isNaN()) {
            // Checked after the interval test, so NaN is rejected regardless of bounds;
            // comparisons with NaN would be false anyway, but with both bounds null they would not
            // be reached.
            return false
        }

        // verify min limit
        val isAboveMin = when {
            min == null -> true
            minInclusive -> value >= min
            else -> value > min
        }

        // verify max limit
        val isBelowMax = when {
            max == null -> true
            maxInclusive -> value <= max
            else -> value < max
        }

        return isAboveMin && isBelowMax
    }

    /**
     * Sobrecarga para Float
     */
    @JvmStatic
    @JvmOverloads
    fun isWithinInterval(
        value: Float,
        min: Float? = null,
        max: Float? = null,
        minInclusive: Boolean = true,
        maxInclusive: Boolean = true,
    ): Boolean {
        // Widening Float to Double is exact, so results match comparing the Float values directly.
        return isWithinInterval(
            value.toDouble(),
            min?.toDouble(),
            max?.toDouble(),
            minInclusive,
            maxInclusive,
        )
    }

    /**
     * Canonicalize decimal string to an invariant format when possible.
     * - Strips currency symbols (R$, $, €), NBSP and spaces
     * - Converts single comma to dot when needed (1.234,56 or 1234,56 -> 1234.56)
     * This does NOT parse into a numeric type; callers should pass the output to a numeric parser.
     */
    @JvmStatic
    fun canonicalizeDecimalString(input: String): String {
        // "R$" is removed before "$" so the R is not left behind; all spaces are removed, so "1
        // 234,5" becomes "1234.5".
        var cleaned = input
            .replace("R$", "")
            .replace("$", "")
            .replace("€", "")
            .replace("\u00A0", "")
            .replace(" ", "")
            .trim()

        val dots = cleaned.count { it == '.' }
        val commas = cleaned.count { it == ',' }

        return when {
            // Only comma: treat as decimal separator
            commas == 1 && dots == 0 -> cleaned.replace(",", ".")
            // Only dot: already canonical
            dots == 1 && commas == 0 -> cleaned
            // Mixed separators: use last occurrence as decimal separator
            commas > 0 && dots > 0 -> {
                // The later separator is the decimal one: "1.234,56" -> "1234.56", "1,234.56" ->
                // "1234.56".
                if (cleaned.indexOf(",") > cleaned.indexOf(".")) {
                    cleaned.replace(".", "").replace(",", ".")
                } else {
                    cleaned.replace(",", "")
                }
            }
            // Multiple commas, no dots: the first comma becomes the decimal point
            commas > 1 && dots == 0 -> {
                val firstCommaIndex = cleaned.indexOf(",")
                // Unlike parseNumeric, repeated commas are accepted: "1,234,567" -> "1.234567",
                // not 1234567.
                cleaned.substring(0, firstCommaIndex) + "." + cleaned.substring(firstCommaIndex + 1).replace(",", "")
            }
            // Multiple dots, no commas: the first dot is kept as the decimal point
            dots > 1 && commas == 0 -> {
                val firstDotIndex = cleaned.indexOf(".")
                // "1.234.567" -> "1.234567"; only the first dot survives, the rest are dropped.
                cleaned.substring(0, firstDotIndex) + "." + cleaned.substring(firstDotIndex + 1).replace(".", "")
            }
            else -> cleaned
        }
    }

    /**
     * Convert a decimal number string to Double using invariant rules.
     */
    @JvmStatic
    fun parseDecimalInvariant(input: String?): Double {
        // Blank input is rejected up front because the canonical form would be empty and fail with
        // a less clear message.
        if (input.isNullOrBlank()) {
            throw NumberFormatException("Input não pode ser nulo ou vazio")
        }
        val canonical = canonicalizeDecimalString(input)
        return try {
            canonical.toBigDecimal().toDouble()
        } catch (e: NumberFormatException) {
            // The message quotes the raw input, not the canonical form, so callers see what was
            // typed.
            throw NumberFormatException("Não foi possível converter '$input' para um número. Formato esperado: use ponto ou vírgula como separador decimal.")
        }
    }

    /**
     * Converte uma string para Float, tratando diferentes formatos de número.
     * Aceita tanto ponto quanto vírgula como separador decimal.
     *
     * Exemplos de formatos aceitos:
     * - 550
     * - 5.5
     * - 5,5
     * - 0.5
     * - 0,5
     * - 1.234,56
     * - 1,234.56
     *
     * @param input String a ser convertida
     * @return Float correspondente
     * @throws NumberFormatException Se a string não puder ser convertida para um número válido
     */
    @JvmStatic
    fun parseNumeric(input: String?): Float {
        if (input.isNullOrBlank()) {
            throw NumberFormatException("Input não pode ser nulo ou vazio")
        }

        // Limpar a string (remover símbolos de moeda, NBSP e espaços nas pontas)
        val cleanInput = input
            .replace("R$", "")
            .replace("$", "")
            .replace("€", "")
            .replace("\u00A0", "") // NBSP spaces
            .trim()

        // Contar ocorrências de . e , para análise
        val dotCount = cleanInput.count { it == '.' }
        // Spaces inside the text are kept here, unlike canonicalizeDecimalString, so "1 234" fails
        // to parse.
        val commaCount = cleanInput.count { it == ',' }

        // Validar formato se houver mais de um separador decimal
        if ((dotCount > 1 && commaCount == 0) || (commaCount > 1 && dotCount == 0)) {
            // Repeated same separators are rejected here ("1.234.567" throws), whereas
            // canonicalizeDecimalString would reinterpret them.
            throw NumberFormatException("Formato numérico inválido: múltiplos separadores decimais")
        }

        // Prepara a string para conversão
        val processedInput = when {
            // Apenas vírgula: trate como separador decimal
            cleanInput.contains(",") && !cleanInput.contains(".") -> {
                cleanInput.replace(",", ".")
            }
            // Misto: use a última ocorrência como separador decimal
            cleanInput.contains(",") && cleanInput.contains(".") -> {
                // Mixed with several of one kind, e.g. "1.234.567,8", still works: all dots are
                // dropped before the comma becomes the point.
                if (cleanInput.indexOf(",") > cleanInput.indexOf(".")) {
                    // 1.234,56 -> 1234.56
                    cleanInput.replace(".", "").replace(",", ".")
                } else {
                    // 1,234.56 -> 1234.56
                    cleanInput.replace(",", "")
                }
            }
            else -> cleanInput
        }

        // Conversão com BigDecimal
        return try {
            processedInput.toBigDecimal().toFloat()
        } catch (e: NumberFormatException) {
            // Fallback usando NumberFormat
            try {
                // Reached only if BigDecimal rejects the text; parse reads the longest valid
                // prefix with US grouping, so trailing junk like "12abc" yields 12.
                NumberFormat.getInstance(Locale.US).parse(processedInput)
                    ?.toFloat()
                    ?: throw NumberFormatException("Não foi possível converter '$input' para um número")
            } catch (_: Exception) {
                // Any fallback failure, including the null-result throw above, is rethrown with
                // the same message.
                throw NumberFormatException("Não foi possível converter '$input' para um número")
            }
        }
    }

    /**
     * Versão segura do parseNumeric que retorna null em caso de erro
     */
    @JvmStatic
    fun parseNumericSafe(input: String?): Float? {
        // Every exception becomes null, so callers cannot tell blank input from malformed input.
        return try {
            parseNumeric(input)
        } catch (e: Exception) {
            null
        }
    }
}
