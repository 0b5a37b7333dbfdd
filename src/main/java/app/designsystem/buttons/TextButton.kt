/*
 * Draws a flat Material 3 button with a transparent container, an upper-cased 12sp label in the
 * caller's color, and a faded label when disabled.
 */
package app.designsystem.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale

@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The transparent background and container colors, both enabled and disabled, leave only the
    // label visible, so the button reads as text.
    Button(
        onClick = onClick,
        modifier = modifier.background(Color.Transparent),
        enabled = enabled,
        colors = ButtonColors(
            containerColor = Color.Transparent,
            contentColor = color,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = color.copy(alpha = ContentAlpha.disabled)
        ),
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 12.dp)
    ) {
        // Locale.ROOT keeps upper-casing independent of the device locale; a Turkish locale would
        // otherwise turn "title" into "TİTLE". The explicit color here overrides the button's
        // content colors.
        Text(
            text = text.uppercase(Locale.ROOT),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.5.sp,
            lineHeight = 16.sp,
            color = if (enabled) color else color.copy(alpha = 0.3f)
        )
    }
}
