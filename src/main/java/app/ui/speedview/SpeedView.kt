package app.ui.speedview

import Hd.a_2

fun com.github.anastr.speedviewlib.a_2.doOnSections(
    action: (a_2) -> Unit
) {
    val sections = ArrayList(getSections()) // shallow copy

    n()

    for (section in sections) action(section)

    f(sections)
}

/**
 * E.g. dataSize 10, speedometerSize 100 gives 1800/314.16 ≈ 5.73.
 */
fun sectionAngle(dataSize: Float, speedometerSize: Float): Float = (dataSize * 0.5f * 360 / (speedometerSize * kotlin.math.PI)).toFloat()
