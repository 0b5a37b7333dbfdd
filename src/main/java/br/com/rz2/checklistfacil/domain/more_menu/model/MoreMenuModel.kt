/*
 * Holds one menu entry: nullable Int fields for icons and texts, its group, its item and a new-tag
 * flag.
 */
package br.com.rz2.checklistfacil.domain.more_menu.model

data class MoreMenuModel(
    val icon: Int?,
    val name: Int?,
    val secondIcon: Int? = null,
    val title: Int? = null,
    val message: Int? = null,
    val group: MoreMenuGroup,
    val item: MoreMenuItem,
    val hasTagNew: Boolean = false
)
