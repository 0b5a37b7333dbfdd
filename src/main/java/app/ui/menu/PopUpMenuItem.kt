/*
 * Describes one menu entry: an integer id, a label, an optional drawable resource id and a divider
 * flag.
 */
package app.ui.menu

data class PopUpMenuItem(
    val id: Int,
    val label: String,
    val icon: Int? = null,
    val hasBottomDivider: Boolean = false
)
