/*
 * Holds three prebuilt CHECKLISTS entries at positions 3, 4 and 5. MoreMenuUseCase appends them
 * unchanged whenever the matching session flag is on, so every menu build reuses these same
 * instances instead of creating new models.
 */
package app.moremenu

import br.com.rz2.checklistfacil.R
import menu.model.MenuGroup
import menu.model.MenuItem2
import menu.model.MoreMenuModel

object WebMenuItems {
    val analyzedItem = MoreMenuModel(
        icon = R.drawable.ic_analyzed,
        name = R.string.menu_analyzed, group = MenuGroup.CHECKLISTS, item = MenuItem2.ANALIZED,
        position = 3
    )
    val startedOnWebItem = MoreMenuModel(
        icon = R.drawable.ic_started_on_the_web, name = R.string.menu_started_on_web,
        group = MenuGroup.CHECKLISTS,
        item = MenuItem2.STARTED_ON_THE_WEB, position = 4
    )
    val continuedOnWebItem = MoreMenuModel(
        icon = R.drawable.ic_continued_on_the_web, name = R.string.menu_continued_on_web,
        group = MenuGroup.CHECKLISTS,
        item = MenuItem2.CONTINUED_ON_THE_WEB, position = 5
    )
}
