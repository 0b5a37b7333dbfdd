package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * This is a thin wrapper whose style argument is required and has no default.
 */
@Composable
fun Text(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle
) {
    // Resolves to the imported material Text, not to this function
    Text(
        modifier = modifier,
        text = text,
        style = style
    )
}
