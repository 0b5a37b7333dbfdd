/*
 * Crops a bitmap to a circle whose diameter is the input's shorter side. It first draws a circle
 * and then composites the input, centered, into it. Every instance shares one cache key and
 * compares equal to the others.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import bitmaps.safeConfig
import kotlin.math.min
import sizes.Size

/** Crop the image into a circle. */
class CircleCropTransformation : Transformation {
    override val cacheKey: String = javaClass.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val minSize = min(input.width, input.height)

        // For a 300x200 input, minSize is 200, the radius is 100 and the output is 200x200.
        val radius = minSize / 2f
        val output = Bitmap.createBitmap(minSize, minSize, input.safeConfig)

        Canvas(output).apply {
            drawCircle(radius, radius, radius, paint)

            // SRC_IN keeps bitmap pixels only where the circle was drawn, so the corners stay
            // transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // For 300x200, left is 100-150=-50 and top is 0, which keeps the middle 200 columns.
            drawBitmap(
                input,
                radius - (input.width / 2f),
                radius - (input.height / 2f),
                paint
            )
        }
        return output
    }

    override fun equals(other: Any?) = other is CircleCropTransformation
    override fun hashCode() = javaClass.hashCode()
}
