package br.com.rz2.checklistfacil.bottomsheets

import java.util.function.Predicate

// Adapts a Kotlin predicate function to java.util.function.Predicate.
internal class FunctionPredicate(private val function: (Any?) -> Boolean): Predicate<Any?> {
    override fun test(_argument: Any?): Boolean {
        // The argument is passed through unchanged, nulls included, and the result is returned as
        // is.
        return function(_argument)
    }
}
