/*
 * A text span that paints its characters with a Compose shader brush at a fixed alpha. The layout
 * size is held in snapshot state. The shader is a derived state of that size, so setting size is
 * what produces a shader.
 */
package app.text.style

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import k2.TextPaintKt

internal class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private val sizeState: MutableState<Size> = mutableStateOf(Size.Unspecified)
    private val shaderState = derivedStateOf { createShader(this) }

    private fun createShader(span: ShaderBrushSpan): Shader? {
        val size = span.size
        // An unspecified or zero-area size yields null, so the paint draws with no shader until a
        // real size, e.g. 100×20, is set.
        return if (size != Size.Unspecified && !size.isEmpty()) {
            span.shaderBrush.createShader(size)
        } else {
            null
        }
    }

    var size: Size
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }

    override fun updateDrawState(textPaint: TextPaint) {
        TextPaintKt.setAlpha(textPaint, alpha)
        textPaint.shader = shaderState.value
    }
}
