package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * A Composable function that displays headline text.
 *
 * @param text The text to be displayed.
 * @param modifier The modifier to be applied to the composable.
 * @param color The color of the text (optional).
 */

@Composable
fun H1Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.overlayDark
) {
    // H1Text takes no textAlign, so it always uses the style's alignment.
    Text(
        style = TextStyles.captionStyle,
        text = text,
        color = color,
        modifier = modifier
    )
}




@Composable
fun H3Text(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start, color:Color = ColorPalette.overlayDark){
    Text(
        style = TextStyles.overlineStyle,
        text = text,
        color = color,
        textAlign = textAlign,
        modifier = modifier
    )
}

@Composable
fun H4Text(text: String,
           modifier: Modifier = Modifier,
           color: Color = ColorPalette.overlayDark,
           textAlign: TextAlign = TextAlign.Start,
           onTextLayout: ((TextLayoutResult) -> Unit)? = null
){
    // Text is capped at two lines and ends with an ellipsis past that, so long headlines never
    // push the layout down. onTextLayout lets a caller check whether the cut happened.
    Text(
        style = TextStyles.titleStyle,
        text = text,
        color = color,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier,
        maxLines = 2,
        onTextLayout = onTextLayout
    )
}

@Composable
fun H5Text(text: String,
           modifier: Modifier = Modifier,
           color: Color = ColorPalette.overlayDark,
           onTextLayout: ((TextLayoutResult) -> Unit)? = null
){
    // Same two-line ellipsis cap as H4Text, but alignment is left to the style's default since no
    // textAlign is passed.
    Text(
        style = TextStyles.largeTitleStyle,
        text = text,
        color = color,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier,
        maxLines = 2,
        onTextLayout = onTextLayout
    )
}

/**
 * A composable function that displays a subtitle text with customizable properties.
 *
 * @param text The text to be displayed.
 * @param modifier The modifier to be applied to the composable.
 * @param style The style of the text (optional).
 */

@Composable
fun SubTitleText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyles.iconStyle.copy(color = ColorPalette.overlayDark)
) {
    // Color comes only from the style, so a custom style without a color shows the theme default
    // instead of the overlay color.
    Text(
        text = text,
        modifier = modifier,
        style = style
    )
}

@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyles.badgeStyle.copy(color = ColorPalette.overlayDark)
){
    // The default style carries the color, so a caller passing its own style must set the color in
    // it too. Alignment is fixed to center here and cannot be overridden by the caller.
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center, // Alinhar o texto ao centro
        style = style
    )
}
