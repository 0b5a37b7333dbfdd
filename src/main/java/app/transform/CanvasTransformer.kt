/*
 * Declares a canvas transform that reports the alpha of its output.
 */
package app.transform

import android.graphics.Canvas

internal interface CanvasTransformer {
    fun transform(canvas: Canvas): OutputAlpha
}
