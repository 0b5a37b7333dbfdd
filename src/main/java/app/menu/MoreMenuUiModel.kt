/*
 * Holds what one more-menu row displays, together with the MenuItem2 it stands for.
 */
package app.menu

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import menu.model.MenuItem2

data class MoreMenuUiModel internal constructor(
    @DrawableRes val icon: Int?,
    val name: String,
    val verticalPadding: Dp,
    val item: MenuItem2,
    @DrawableRes val secondIcon: Int? = null,
    val title: String? = null,
    val message: String? = null,
    val description: String? = null,
    val hasTagNew: Boolean
)
