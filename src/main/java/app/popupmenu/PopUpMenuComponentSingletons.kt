/*
 * Supplies the content for the popup menu's trigger button: a MoreVert icon in black at 60 percent
 * alpha with no content description, held as one shared lambda.
 */
package app.popupmenu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object PopUpMenuComponentSingletons {
    val menuLambda1: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = null,
                tint = Color.Black.copy(alpha = 0.6f),
            )
        }
}
