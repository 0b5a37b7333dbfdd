/*
 * Thin wrappers around Material3 Text that each fix a theme text style and default colour, so
 * screens get consistent captions, labels, links and clickable button text.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import java.util.Locale

@Composable
fun CaptionText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyles.headlineStyle, color: Color = ColorPalette.overlayDark) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = style
    )
}

/**
 * The default style carries the overlayDark colour, so a caller who passes its own style also sets
 * the colour through that style, since there is no separate colour parameter.
 */
@Composable
fun Label1Text(
    modifier: Modifier = Modifier, text: String, style: TextStyle = TextStyles.inputStyle.copy(color = ColorPalette.overlayDark)
) {
    Text(
        modifier = modifier.wrapContentWidth(),
        text = text,
        style = style
    )
}

/**
 * There is no colour parameter, so the colour comes from labelStyle or the surrounding defaults.
 */
@Composable
fun LinkText(text: String, modifier: Modifier = Modifier) =  Text(
    text = text,
    modifier = modifier,
    style = TextStyles.labelStyle
)


@Composable
fun ButtonText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.overlayDark,
    onClick: () -> Unit = {}
) {
    // The whole text is clickable and is shown upper-cased using the device's default locale; the
    // onClick default does nothing.
    Text(
        modifier = modifier.clickable {
            onClick()
        },
        text = text.uppercase(Locale.getDefault()),
        color = color,
        style = TextStyles.bodyStyle
    )
}
