/*
 * Describes one menu entry: optional Int values for icons and text, its group and item, a new-tag
 * flag and a position defaulting to 0.
 */
package menu.model

data class MoreMenuModel(
    val icon: Int?,
    val name: Int?,
    val secondIcon: Int? = null,
    val title: Int? = null,
    val message: Int? = null,
    val description: Int? = null,
    val group: MenuGroup,

    val item: MenuItem2,
    val hasTagNew: Boolean = false,
    val position: Int = 0,
)
