/*
 * Kinds of responsible party, each with an index, a one-letter sync code and a type name.
 */
package br.com.rz2.checklistfacil.actions.domain.enums

enum class ResponsibleType(val index: Int, val syncCode: String, val type: String) {
    PERMISSION(0, "p", "permission"),
    DEPARTAMENT(1, "d", "department"),
    USER(2, "u", "user");

    companion object {
        /**
         * There is no fallback: first throws NoSuchElementException for an unmatched index such as
         * 3.
         */
        fun fromIndex(index: Int): ResponsibleType =
            values().first { it.index == index }

        /**
         * Matches on the type name, so "department" yields "d", and an unknown name also throws.
         */
        fun getSyncCodeFromType(type: String): String =
            values().first { it.type == type }.syncCode
    }
}
