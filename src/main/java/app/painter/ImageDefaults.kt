/*
 * Base for painters that draw into a DrawScope at a requested size, with an alpha and an optional
 * color filter. draw first syncs alpha, color filter and layout direction, offering each change to
 * a subclass hook. When a hook returns false, the effect goes onto a lazily created Paint and
 * drawing runs through an offscreen layer. draw then insets the scope to the requested size, calls
 * onDraw, and undoes the inset.
 */
package app.painter

import A1.ColorFilter
import A1.Paint
import C1.DrawScope
import p2.LayoutDirection
import z1.Offset
import z1.Rect
import z1.Size

abstract class ImageDefaults {
    private var layer: Paint? = null
    /**
     * True when the layer Paint carries an alpha or color filter that the subclass did not take,
     * so draw must wrap onDraw in saveLayer.
     */
    private var usingLayer = false
    private var colorFilter: ColorFilter? = null
    private var alpha = 1f
    private var layoutDirection = LayoutDirection.Ltr
    private val drawCallback: (DrawScope) -> Unit = { onDraw(it) }

    abstract val intrinsicSize: Size

    protected abstract fun onDraw(drawScope: DrawScope)

    protected open fun applyAlpha(alpha: Float): Boolean = false

    protected open fun applyColorFilter(colorFilter: ColorFilter?): Boolean = false

    protected open fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean = false

    /**
     * Acts only when the value changes; alpha 1 needs no layer, and any other alpha is set on the
     * layer Paint.
     */
    private fun updateAlpha(alpha: Float) {
        if (this.alpha != alpha) {
            if (
                !applyAlpha(alpha)
            ) {
                if (alpha == 1f) {
                    layer?.alpha = alpha
                    usingLayer = false
                } else {
                    obtainLayer().alpha = alpha
                    usingLayer = true
                }
            }
            this.alpha = alpha
        }
    }

    private fun updateColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter != colorFilter) {
            if (
                !applyColorFilter(colorFilter)
            ) {
                if (colorFilter == null) {
                    layer?.colorFilter = null
                    usingLayer = false
                } else {
                    obtainLayer().colorFilter = colorFilter
                    usingLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
    }

    /**
     * The hook's result is ignored, and the new direction is stored either way.
     */
    private fun updateLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            applyLayoutDirection(layoutDirection)
            this.layoutDirection = layoutDirection
        }
    }

    /**
     * Creates the Paint on first use and returns that same instance afterwards.
     */
    private fun obtainLayer(): Paint {
        return this.layer ?: Paint().also { this.layer = it }
    }

    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?,
    ) {
        updateAlpha(alpha)
        updateColorFilter(colorFilter)
        updateLayoutDirection(drawScope.layoutDirection)
        // These become right and bottom insets. A 200 by 100 scope with size 150 by 80 gives dw 50
        // and dh 20, which leaves a 150 by 80 area at the top-left.
        val dw = drawScope.size.width - size.width
        val dh = drawScope.size.height - size.height
        // Shrink the drawing area to the given size; undone in the finally block
        drawScope.drawContext.transform.inset(0f, 0f, dw, dh)
        try {
            // Nothing is drawn for zero or negative alpha or an empty size, but the finally block
            // still undoes the inset.
            if (
                alpha > 0f &&
                size.width > 0f && size.height > 0f
            ) {
                if (
                    usingLayer
                ) {
                    val layerBounds = Rect(
                        Offset.Zero,
                        Size(size.width, size.height),
                    )
                    val canvas = drawScope.drawContext.canvas
                    val obtainedLayer = obtainLayer()
                    try {
                        canvas.saveLayer(layerBounds, obtainedLayer)
                        onDraw(drawScope)
                    } finally {
                        // Calling restore in finally keeps the canvas save stack balanced even if
                        // onDraw throws.
                        canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            drawScope.drawContext.transform.inset(-0f, -0f, -dw, -dh)
        }
    }
}
