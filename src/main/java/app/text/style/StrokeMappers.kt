/*
 * Map Compose stroke join and cap values to their Android Paint equivalents so a Compose Stroke
 * can be applied to a native paint. Any unmatched value falls back to MITER or BUTT.
 */
package app.text.style

import android.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

internal fun StrokeJoin.toJoin(): Paint.Join = when (this) {
    StrokeJoin.Miter -> Paint.Join.MITER
    StrokeJoin.Round -> Paint.Join.ROUND
    StrokeJoin.Bevel -> Paint.Join.BEVEL
    else -> Paint.Join.MITER
}

internal fun StrokeCap.toCap(): Paint.Cap = when (this) {
    StrokeCap.Butt -> Paint.Cap.BUTT
    StrokeCap.Round -> Paint.Cap.ROUND
    StrokeCap.Square -> Paint.Cap.SQUARE
    else -> Paint.Cap.BUTT
}
