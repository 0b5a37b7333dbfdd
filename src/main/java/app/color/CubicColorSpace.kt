/*
 * A three-component color space whose first component runs 0 to 1 and whose other two run -0.5 to
 * 0.5. Inputs are clamped, multiplied by an inverted matrix, cubed per channel and multiplied
 * again. convertToColor takes another route: matrix, per-channel transfer, second matrix, then
 * pack. Matrices are stored so that output i sums m[i], m[i+3] and m[i+6] times the three inputs.
 */
package app.color

import curves.transfer
import graphics.pack

class CubicColorSpace(name: String, id: Int) :
    ColorSpace(name, ColorModel.Lab, id) {

    /**
     * Component 0 uses 0 to 1, and every other index, including out-of-range ones, gets -0.5 here
     * and 0.5 below.
     */
    override fun getMinValue(component: Int): Float = if (component == 0) 0.0f else -0.5f

    override fun getMaxValue(component: Int): Float = if (component == 0) 1.0f else 0.5f

    override fun toLuminance(v0: Float, v1: Float, v2: Float): Float {
        // The clamps match getMinValue and getMaxValue, so 1.3 for the first component is treated
        // as 1.0.
        val a = v0.coerceIn(0.0f, 1.0f)
        val b = v1.coerceIn(-0.5f, 0.5f)
        val c = v2.coerceIn(-0.5f, 0.5f)
        val al = fromXyzInverse[0] * a + fromXyzInverse[3] * b + fromXyzInverse[6] * c
        val bl = fromXyzInverse[1] * a + fromXyzInverse[4] * b + fromXyzInverse[7] * c
        val cl = fromXyzInverse[2] * a + fromXyzInverse[5] * b + fromXyzInverse[8] * c
        val ca = al * al * al
        val cb = bl * bl * bl
        val cc = cl * cl * cl
        // Only the third output of the final product is computed and returned.
        return toXyzInverse[2] * ca + toXyzInverse[5] * cb + toXyzInverse[8] * cc
    }

    override fun convertToColor(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace): Long {
        // The order is fixed: matrix, then transfer on each channel, then the second matrix, so
        // transfer sees intermediate values rather than the inputs.
        val r = toXyzMatrix[0] * x + toXyzMatrix[3] * y + toXyzMatrix[6] * z
        val g = toXyzMatrix[1] * x + toXyzMatrix[4] * y + toXyzMatrix[7] * z
        val b = toXyzMatrix[2] * x + toXyzMatrix[5] * y + toXyzMatrix[8] * z
        val ra = transfer(r)
        val ga = transfer(g)
        val ba = transfer(b)
        return pack(
            fromXyzMatrix[0] * ra + fromXyzMatrix[3] * ga + fromXyzMatrix[6] * ba,
            fromXyzMatrix[1] * ra + fromXyzMatrix[4] * ga + fromXyzMatrix[7] * ba,
            fromXyzMatrix[2] * ra + fromXyzMatrix[5] * ga + fromXyzMatrix[8] * ba,
            alpha, colorSpace
        )
    }

    override fun packToLong(v0: Float, v1: Float, v2: Float): Long {
        val a = v0.coerceIn(0.0f, 1.0f)
        val b = v1.coerceIn(-0.5f, 0.5f)
        val c = v2.coerceIn(-0.5f, 0.5f)
        val al = fromXyzInverse[0] * a + fromXyzInverse[3] * b + fromXyzInverse[6] * c
        val bl = fromXyzInverse[1] * a + fromXyzInverse[4] * b + fromXyzInverse[7] * c
        val cl = fromXyzInverse[2] * a + fromXyzInverse[5] * b + fromXyzInverse[8] * c
        val ca = al * al * al
        val cb = bl * bl * bl
        val cc = cl * cl * cl
        // Only two outputs are packed, and the mask on the low half stops sign extension: yo =
        // -1.0f has raw bits 0xBF800000, which toLong alone would widen to 0xFFFFFFFFBF800000.
        val xo = toXyzInverse[0] * ca + toXyzInverse[3] * cb + toXyzInverse[6] * cc
        val yo = toXyzInverse[1] * ca + toXyzInverse[4] * cb + toXyzInverse[7] * cc
        // First result in the high 32 bits, second in the low 32 bits
        return (xo.toRawBits().toLong() shl 32) or (yo.toRawBits().toLong() and 0xffffffffL)
    }

    companion object {
        /**
         * Built once when the companion initializes, by multiplying the constant matrix by an
         * adaptation matrix computed from the three white points.
         */
        private val toXyzMatrix: FloatArray = run {
            val m = floatArrayOf(
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f
            )
            multiply(
                m,
                chromaticAdaptation(
                    ColorSpaces.srgb().whitePoint(),
                    CieIlluminants.sourceWhite().toXyz(),
                    CieIlluminants.targetWhite().toXyz()
                )
            )
        }
        private val fromXyzMatrix: FloatArray = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
        )
        /**
         * Both inverses read the fields above, so they must stay after them in declaration order.
         */
        private val toXyzInverse: FloatArray = invert(toXyzMatrix)
        private val fromXyzInverse: FloatArray = invert(fromXyzMatrix)
    }
}
