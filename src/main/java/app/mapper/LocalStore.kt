/*
 * Builds the more menu from a flat entry list: toMenuSections groups the entries and orders the
 * groups and rows, then asks sectionTitle for each header and toUiModel for each row, both reading
 * strings through the held Context.
 */
package app.mapper

import android.content.Context
import androidx.compose.ui.unit.dp
import app.menu.MenuSections
import app.menu.MoreMenuUiModel
import br.com.rz2.checklistfacil.R
import menu.model.MenuGroup
import menu.model.MoreMenuModel

/**
 * Turns the more-menu entries into their rows, grouped by MenuGroup in its order and sorted by
 * position inside a group; the resource ids are read as text here.
 */
class LocalStore(private val context: Context) {

    /**
     * groupBy keeps groups in first-seen order and sortedBy is stable, so groups with equal order,
     * or rows with equal position, keep their input order; rows at positions 3 and 1 come out as
     * 1, 3.
     */
    fun toMenuSections(menuList: List<MoreMenuModel>): MenuSections = MenuSections(
        sections = menuList
            .groupBy { it.group }
            .toList()
            .sortedBy { (group, _) -> group.order }
            .map { (group, items) -> sectionTitle(group) to items.sortedBy { it.position }.map { toUiModel(it) } }
    )

    /**
     * Both action plan groups get the same title, and any other group gets an empty title, which
     * shows no header.
     */
    private fun sectionTitle(group: MenuGroup): String = when (group) {
        MenuGroup.ACTION_PLAN, MenuGroup.ACTION_PLAN_MANAGER -> context.getString(R.string.menu_action)
        MenuGroup.REPORTS -> context.getString(R.string.menu_reports)
        MenuGroup.HELP -> context.getString(R.string.menu_help_center_v2)
        else -> ""
    }

    /**
     * A null name becomes an empty string, while a null title, message or description stays null.
     */
    private fun toUiModel(model: MoreMenuModel): MoreMenuUiModel = MoreMenuUiModel(
        icon = model.icon,
        name = model.name?.let { context.getString(it) }.orEmpty(),
        verticalPadding = 12.dp,
        item = model.item,
        secondIcon = model.secondIcon,
        title = model.title?.let { context.getString(it) },
        message = model.message?.let { context.getString(it) },
        description = model.description?.let { context.getString(it) },
        hasTagNew = model.hasTagNew
    )
}
