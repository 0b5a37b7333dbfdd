/*
 * A text span that copies a Compose DrawStyle onto the Android paint used for its characters. Fill
 * switches the paint to fill mode. Stroke switches it to stroke mode and copies the width, miter,
 * join, cap and path effect, using the mappers for join and cap.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DrawStyleSpan(
    private val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is left untouched, and a draw style that is neither Fill nor Stroke changes
        // nothing.
        textPaint?.let {
            when (drawStyle) {
                Fill -> {
                    it.style = Paint.Style.FILL
                }
                is Stroke -> {
                    it.style = Paint.Style.STROKE
                    it.strokeWidth = drawStyle.width
                    it.strokeMiter = drawStyle.miter
                    it.strokeJoin = drawStyle.join.toJoin()
                    it.strokeCap = drawStyle.cap.toCap()
                    // The stroke's path effect is applied to the paint; with none, the paint's
                    // effect is cleared so the stroke draws solid.
                    it.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }

}
