/*
 * Draws a rectangular region of an ImageBitmap, stretched to whatever size the draw scope has, as
 * a painter built on ImageDefaults. The constructor checks the source region once, and the stored
 * size becomes the intrinsic size. ImageDefaults.draw passes alpha and color filter in through the
 * applyAlpha and applyColorFilter hooks. They are kept here and handed straight to drawImage in
 * onDraw. Filter quality is set on its own through setFilterQuality.
 */
package app.painter

import A1.ColorFilter
import A1.FilterQuality
import A1.ImageBitmap
import C1.DrawScope
import p2.IntOffset
import p2.IntSize
import p2.toSize
import z1.Size

class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
) : ImageDefaults() {

    private var filterQuality: FilterQuality = FilterQuality.Default
    private var alpha: Float = 1f
    private var colorFilter: ColorFilter? = null
    private val size: IntSize

    init {
        // This runs at construction, so an invalid region fails with IllegalArgumentException from
        // require before the painter can be used.
        size = checkSrcSize(srcOffset, srcSize)
    }

    private fun checkSrcSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        val offsetX = srcOffset.x
        val offsetY = srcOffset.y
        require(
            offsetX >= 0 &&
                offsetY >= 0 &&
                srcSize.width >= 0 &&
                srcSize.height >= 0 &&
                srcSize.width <= image.width &&
                srcSize.height <= image.height,
        )
        return srcSize
    }

    /**
     * Returning true tells ImageDefaults that alpha is handled here, so it does not move the alpha
     * onto an offscreen layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Equality covers the image, source offset, source size and filter quality; alpha and color
     * filter are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override val intrinsicSize: Size
        get() = size.toSize()

    /**
     * The destination size is the scope size rounded to whole pixels, so a 99.6 by 40.2 scope
     * draws at 100 by 40.
     */
    override fun onDraw(drawScope: DrawScope) {
        drawScope.drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(
                Math.round(drawScope.size.width),
                Math.round(drawScope.size.height),
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
    }

    fun setFilterQuality(filterQuality: FilterQuality) {
        this.filterQuality = filterQuality
    }

    override fun toString(): String = "BitmapPainter(" +
        "image=$image, " +
        "srcOffset=$srcOffset, " +
        "srcSize=$srcSize, " +
        "filterQuality=$filterQuality" +
        ")"
}
