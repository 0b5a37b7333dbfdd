/*
 * Lists the kinds of responsible party, each with an index, a sync code and a type name.
 */
package br.com.rz2.checklistfacil.features.actions.domain.enums

enum class ResponsibleType(val index: Int, val syncCode: String, val type: String) {
    PERMISSION(0, "p", "permission"),
    DEPARTAMENT(1, "d", "department"),
    USER(2, "u", "user");

    /**
     * Both lookups use first, so an unmatched index (e.g. 3) or type name throws
     * NoSuchElementException instead of falling back to a default.
     */
    companion object {
        fun fromIndex(index: Int): ResponsibleType {
            return ResponsibleType.values().first { it.index == index }
        }

        fun getSyncCodeFromType(type: String): String {
            return ResponsibleType.values().first { it.type == type }.syncCode
        }
    }
}
