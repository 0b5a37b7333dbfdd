/*
 * Describes a menu entry keyed by a string id, with every property required.
 */
package app.ui.menu

data class PopUpMenuItem(
    val hasBottomDivider: Boolean,
    val label: String,
    val icon: Int?,
    val id: String,
)
