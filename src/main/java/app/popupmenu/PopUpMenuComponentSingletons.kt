package app.popupmenu

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object PopUpMenuComponentSingletons {
    /**
     * Kept as a single shared lambda so the icon button content is not rebuilt on each
     * recomposition.
     */
    val menuLambda1: @Composable () -> Unit =
        {
            Icon(
                imageVector = Y0.j_2.a(Icons.Default),
                contentDescription = null,
                tint = Color.Companion.a().copy(alpha = 0.6f),
            )
        }
}
