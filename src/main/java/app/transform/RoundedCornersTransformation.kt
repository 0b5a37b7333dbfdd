/*
 * Draws a bitmap inside a rounded rectangle with a separate radius for each corner. transform
 * first picks the output size. It then paints the input through a bitmap shader that is scaled to
 * fill the output and centered, limited to a rounded path. The cache key, equality and hash all
 * derive from the four radii.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import bitmaps.safeConfig
import decoding.DecodeUtils
import kotlin.math.roundToInt
import sizes.Dimension
import sizes.Scale
import sizes.Size
import sizes.isOriginal

/** Rounds the corners of an image. */
class RoundedCornersTransformation constructor(
    topLeft: Float,
    topRight: Float,
    bottomLeft: Float,
    bottomRight: Float
) : Transformation {
    constructor(radius: Float): this(radius, radius, radius, radius)
    private val topLeft = topLeft
    private val topRight = topRight
    private val bottomLeft = bottomLeft
    private val bottomRight = bottomRight
    override val cacheKey: String = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    init {
        // Negative radii are rejected at construction; a zero radius leaves that corner square.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) { "All radii must be >= 0." }
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val (w, h) = computeOutputSize(input, size)

        val output = Bitmap.createBitmap(w, h, input.safeConfig)

        val canvas = Canvas(output)
        // Clears the output so that pixels outside the rounded path stay transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val matrix = Matrix().apply {
            // Scale the input to fill the output and center it.
            val scale = DecodeUtils.computeSizeMultiplier(
                input.width, input.height, w, h, Scale.FILL
            ).toFloat()

            // With a multiplier of 1.6 for a 100x50 input drawn into 80x80, the translation is
            // (80-160)/2=-40 and (80-80)/2=0.
            setTranslate((w - input.width * scale) / 2f, (h - input.height * scale) / 2f)
            // preScale is applied before the translation, so each point is scaled first and then
            // shifted.
            preScale(scale, scale)
        }

        // CLAMP repeats the edge pixels wherever the scaled input does not reach.
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader

        // Path takes an x and y radius per corner, clockwise from top-left, so each corner here is
        // circular.
        val radiusArray = floatArrayOf(
            topLeft, topLeft, topRight, topRight,
            bottomRight, bottomRight, bottomLeft, bottomLeft
        )

        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, radiusArray, Path.Direction.CW)
        canvas.drawPath(path, paint)

        return output
    }

    /**
     * Compute the size of the output based on how the input will scale.
     */
    private fun computeOutputSize(input: Bitmap, size: Size): Pair<Int, Int> {
        if (isOriginal(size)) {
            return input.width to input.height
        }

        val sizeWidth = size.component1()
        val sizeHeight = size.component2()

        // When both sides are in pixels, the output uses them exactly and the fill-scaled input is
        // cropped to fit.
        if (sizeWidth is Dimension.Pixels && sizeHeight is Dimension.Pixels) {
            return sizeWidth.px to sizeHeight.px
        }

        // Here the side that is not in pixels is passed as Int.MIN_VALUE. Both input sides are
        // then multiplied by the same scale, so a scale of 0.5 turns 400x300 into 200x150.
        val scale = DecodeUtils.computeSizeMultiplier(
            input.width,
            input.height,
            (size.width as? Dimension.Pixels)?.px ?: Int.MIN_VALUE,
            (size.height as? Dimension.Pixels)?.px ?: Int.MIN_VALUE,
            Scale.FILL
        )

        return (input.width * scale).roundToInt() to (input.height * scale).roundToInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedCornersTransformation &&
            this.topLeft == other.topLeft &&
            this.topRight == other.topRight &&
            this.bottomLeft == other.bottomLeft &&
            this.bottomRight == other.bottomRight
    }

    /**
     * Combines the radii in the same order that equals compares them, so equal transformations
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }
}
