package app.compose.singletons

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The space left after each section of the menu.
 */
fun Modifier.defaultSpacingComponent(): Modifier = this.height(16.dp)
