/*
 * Wraps Material 3's TopAppBar so that the title and both icons are white, the bar casts a shadow
 * of the given elevation, and every test tag derives from testTag. An icon slot renders nothing
 * when its painter is null, so leaving an icon out gives an empty slot.
 */
package app.ui.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.DefaultSystemColor

/**
 * Top bar in the system color with the title in white, an optional start icon (usually back) and,
 * when hasEndIcon is set, an end icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonAppBar(
    title: String,
    systemColor: Color = DefaultSystemColor,
    elevation: Dp = 4.dp,
    startIcon: Painter? = null,
    onStartIconClick: () -> Unit = {},
    hasEndIcon: Boolean = false,
    endIcon: Painter? = null,
    onEndIconClick: () -> Unit = {},
    testTag: String = "CommonAppBar",
) {
    TopAppBar(
        modifier = Modifier.shadow(elevation).testTag(testTag),
        title = { Text(text = title, color = Color.White) },
        navigationIcon = {
            if (startIcon != null) {
                // Child tags append a suffix to the bar's tag; with the default, this one is
                // CommonAppBar_StartIcon. Tests that pass their own testTag must look for that
                // prefix.
                IconButton(onClick = onStartIconClick, modifier = Modifier.testTag("${testTag}_StartIcon")) {
                    // Because contentDescription is null, accessibility services get no label for
                    // this button.
                    Icon(painter = startIcon, contentDescription = null, tint = Color.White)
                }
            }
        },
        actions = {
            if (hasEndIcon && endIcon != null) {
                // The end icon needs both hasEndIcon true and a non-null endIcon, since either one
                // alone shows nothing and leaves onEndIconClick unreachable.
                IconButton(onClick = onEndIconClick, modifier = Modifier.testTag("${testTag}_EndIcon")) {
                    Icon(painter = endIcon, contentDescription = null, tint = Color.White)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = systemColor),
    )
}
