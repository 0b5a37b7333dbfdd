/*
 * Recursive descent: parse() resets the shared cursor pos and calls parseSum, which calls down
 * through parseProduct, parsePower, parseUnary and parseOperand, one method per precedence level;
 * eat and skipSpaces move pos past whitespace and matched characters.
 */
package formula

/**
 * Evaluates the arithmetic of a math operation item once its item answers are put in the
 * formula: numbers with a dot as decimal separator, + - * / ^, unary signs and parentheses, with
 * the usual precedence. A malformed formula throws IllegalArgumentException.
 */
class FormulaEvaluator(private val expression: String) {
    private var pos = 0

    fun parse(): Result {
        pos = 0
        val value = parseSum()
        skipSpaces()
        // Leftover input fails: for "2 3", parseSum stops before '3'.
        require(pos == expression.length) { "Unexpected '${expression[pos]}' at $pos in: $expression" }
        return Result(value)
    }

    class Result(private val value: Double) {
        fun getValue(): Double = value
    }

    private fun parseSum(): Double {
        var value = parseProduct()
        while (true) {
            value = when {
                // The loop folds left, so "8-3-2" is (8-3)-2 = 3.
                eat('+') -> value + parseProduct()
                eat('-') -> value - parseProduct()
                else -> return value
            }
        }
    }

    private fun parseProduct(): Double {
        var value = parsePower()
        while (true) {
            value = when {
                eat('*') -> value * parsePower()
                // Double division: dividing by zero gives Infinity or NaN, not an exception.
                eat('/') -> value / parsePower()
                else -> return value
            }
        }
    }

    private fun parsePower(): Double {
        val base = parseUnary()
        // Recursing on the right makes ^ right-associative: "2^3^2" is 2^9 = 512. Unary minus
        // binds tighter, so "-2^2" is 4.
        return if (eat('^')) Math.pow(base, parsePower()) else base
    }

    private fun parseUnary(): Double = when {
        eat('+') -> parseUnary()
        eat('-') -> -parseUnary()
        else -> parseOperand()
    }

    private fun parseOperand(): Double {
        if (eat('(')) {
            val value = parseSum()
            require(eat(')')) { "Missing ')' in: $expression" }
            return value
        }
        skipSpaces()
        val start = pos
        while (pos < expression.length && (expression[pos].isDigit() || expression[pos] == '.')) pos++
        require(pos > start) { "Number expected at $start in: $expression" }
        // Text such as "1.2" passes the scan; "1.2.3" or "." throws NumberFormatException, a kind
        // of IllegalArgumentException.
        return expression.substring(start, pos).toDouble()
    }

    private fun eat(c: Char): Boolean {
        skipSpaces()
        if (pos < expression.length && expression[pos] == c) {
            pos++
            return true
        }
        return false
    }

    private fun skipSpaces() {
        while (pos < expression.length && expression[pos].isWhitespace()) pos++
    }
}
