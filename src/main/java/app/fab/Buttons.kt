/*
 * Wraps Material3 Button in four preset composables, each holding a single StyledText label and
 * differing in height, padding, shape, border, colors and text casing. Every variant except
 * simpleButton turns off font padding on the label style, so the text sits tightly within the
 * button's content padding. No state is shared; each click goes straight to the caller's onClick
 * lambda.
 */
package app.fab

import app.ui.components.Text as StyledText
import app.ui.theme.ColorPalette.accentNavy
import app.ui.theme.TextStyles.bodyStyle
import app.ui.theme.ColorPalette.onBackgroundDeep
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Has a transparent container and zero padding by default, and onClick defaults to a no-op, so a
 * caller that omits it gets a button that does nothing.
 */
@Composable
fun dialogButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    text: String,
    style: TextStyle,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent
    ),
    onClick: ()-> Unit = {}

) {
    // The 35dp height is chained after the caller's modifier rather than taken as a parameter.
    Button(
        onClick = onClick,
        modifier = modifier.height(35.dp),
        colors = colors,
        contentPadding = contentPadding
    ) {
        // Because the label fills the button's width, the style's text alignment decides where the
        // text sits.
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            style = style.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
/**
 * The container stays transparent even when disabled, so only the 1dp accentNavy border and the
 * label show.
 */
@Composable
fun outlineButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    text: String,
    shape: Shape = RoundedCornerShape(8.dp),
    border: BorderStroke = BorderStroke(1.dp, accentNavy),
    style: TextStyle = bodyStyle.copy(color = onBackgroundDeep),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent
    ),
    enabled: Boolean = true,
    onClick: ()-> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding
    ) {
        // Upper-casing uses the device locale, so the same text can change differently per locale;
        // for example, "i" becomes "İ" under Turkish.
        StyledText(
            text = text.uppercase(Locale.getDefault()),
            style = style.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
/**
 * enabled defaults to false, so the button stays disabled unless the caller passes true.
 */
@Composable
fun simpleButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    shape: Shape = RoundedCornerShape(8.dp),
    text: String = "SIMPLE BUTTON",
    color: Color = onBackgroundDeep,
    enabled: Boolean = false
) {
    // Its color fills the container, and its label always uses bodyStyle, with font padding left
    // as is.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = color)
    ) {
        StyledText(
            text = text,
            style = bodyStyle
        )
    }
}

/**
 * Like outlineButton, but without a border and with Material's default shape.
 */
@Composable
fun textButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    text: String,
    style: TextStyle = bodyStyle.copy(color = onBackgroundDeep),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent
    ),
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding
    ) {
        StyledText(
            text = text.uppercase(Locale.getDefault()),
            style = style.copy(
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.25.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
