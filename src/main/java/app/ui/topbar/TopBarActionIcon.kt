/*
 * Describes one top-bar action icon. It takes an optional vector or painter, and by default uses a
 * white tint, a no-op click and a fixed test tag.
 */
package app.ui.topbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

data class TopBarActionIcon(
    val imageVector: ImageVector? = null,
    val painter: Painter? = null,
    val tint: Color = Color.White,
    val onClick: () -> Unit = {},
    val testTag: String = "TopBarActionIcon"
)
