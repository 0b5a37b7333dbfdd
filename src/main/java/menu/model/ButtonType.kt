/*
 * Maps a button type string to an enum, falling back to UNKNOWN when nothing matches.
 */
package menu.model

enum class ButtonType(val value: String) {
    UPGRADE_PLAN(value = "upgrade"),
    VIEW_PLAN(value = "viewPlans"),
    UNKNOWN(value = "");

    companion object {
        fun fromValue(type: String): ButtonType {
            // Matching is exact and case-sensitive, so "Upgrade" yields UNKNOWN.
            return entries.firstOrNull { it.value == type } ?: UNKNOWN
        }
    }
}
