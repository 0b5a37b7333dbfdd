/*
 * Draws a single-line text input inside a fixed-height, white, rounded, bordered bar, followed by
 * a drop-down arrow icon. The field keeps its own text state seeded from initialValue and reports
 * each edit through onValueChange, so callers see changes but cannot push a new value in after the
 * first composition. Test tags for both the container and the input are built from tag.
 */
package ui.searchbar

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller's modifier comes first in the chain, ahead of the fixed height, full width and test
 * tag. enabled affects only the text field, not the icon.
 */
@Composable
fun DialogSearchBar(
    modifier: Modifier = Modifier, // Allow external modifier for flexibility
    initialValue: String = "",
    onValueChange: (String) -> Unit = {},
    enabled: Boolean = true, // Expose enabled state
    tag: String = "DialogSearchBar",
) {
    // Content container (background and border)
    Surface(
        modifier = modifier
            .height(35.dp) // Fixed height for the prompt bar
            .fillMaxWidth()
            .testTag(tag), // Tag for the whole container
        shape = RoundedCornerShape(8.dp), // Rounded corners
        color = Color.White, // Background color
        border = BorderStroke(1.dp, ColorPalette.accentNavy) // Border
    ) {
        // The 4dp padding on each side of a 35dp bar leaves 27dp of content height, enough for the
        // 24dp icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp), // Internal padding for content
            horizontalArrangement = Arrangement.Start, // Arrange text field to the start
            verticalAlignment = Alignment.CenterVertically // Vertically center content
        ) {
            // The state is remembered without a key, so a later change to initialValue does not
            // reset the text; only typing changes it.
            var text by remember { mutableStateOf(initialValue) }

            // The field below sets the local text before calling onValueChange, so it shows each
            // keystroke even if the caller ignores the callback; weight(1f) gives it all the width
            // the icon leaves.
            val textStyle = TextStyle.Default.copy(
                color = ColorPalette.overlayDark,
                fontSize = 14.sp, // Regular font size
                fontFamily = TextStyles.linkStyle
            )
            // Input Field
            BasicTextField(
                value = text,
                onValueChange = { newValue ->
                    text = newValue
                    onValueChange.invoke(newValue)
                },
                modifier = Modifier
                    .weight(1f)
                    .testTag("Input_${tag}")
                    .padding(start = 8.dp, end = 8.dp),
                enabled = enabled,
                textStyle = textStyle,
                singleLine = true
            )
            // The icon has no click handler, so it only shows a drop-down hint. On a 300dp bar the
            // field gets 300 - 8 row padding - 24 = 268dp, including its own 16dp of side padding.
            Icon(
                imageVector = Icons.Filled.ArrowDropDown, // Use Material icon
                contentDescription = "drop down icon",
                modifier = Modifier.size(24.dp), // Standard icon size
                tint = Color.Black // Apply icon color
            )
        }
    }
}
