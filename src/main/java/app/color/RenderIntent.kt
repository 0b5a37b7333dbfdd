/*
 * Wraps an integer intent code in an inline class whose private constructor limits values to the
 * companion's instances, codes 0 to 3.
 */
package app.color

// Inline wrapper around an integer intent code
@JvmInline
value class RenderIntent private constructor(private val value: Int) {
    companion object {
        /**
         * Three of these four instances have public getters.
         */
        private val perceptualIntent = RenderIntent(0)
        private val relativeIntent = RenderIntent(1)
        private val saturationIntent = RenderIntent(2)
        private val absoluteIntent = RenderIntent(3)

        fun getPerceptualIntent(): RenderIntent = perceptualIntent

        fun getRelativeIntent(): RenderIntent = relativeIntent

        fun getAbsoluteIntent(): RenderIntent = absoluteIntent
    }
}
