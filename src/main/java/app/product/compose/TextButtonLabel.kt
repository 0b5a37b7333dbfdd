/*
 * Draws a text button's label from a string resource in 12 sp semibold text in the given color.
 * SelectDialogCard uses it inside its second button's row content.
 */
package app.product.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource

class TextButtonLabel(private val color: Color) {
    @Composable
    fun drawLabel(scope: RowScope) {
        Text(text = stringResource(2132017215), color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}
