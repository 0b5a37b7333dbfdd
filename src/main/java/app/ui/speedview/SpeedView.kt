/*
 * Extension helpers for a speedviewlib Gauge: changing its sections and turning a size into an
 * angle.
 */
package app.ui.speedview

import com.github.anastr.speedviewlib.Gauge
import com.github.anastr.speedviewlib.components.Section

fun Gauge.doOnSections(
    action: (Section) -> Unit
) {
    val sections = ArrayList(getSections()) // shallow copy

    // Sections are removed before action runs and added back afterwards, so the gauge takes the
    // changed sections again.
    clearSections()

    for (section in sections) action(section)

    addSections(sections)
}

/**
 * For example, dataSize 10 and speedometerSize 100 give 10*0.5*360/(100π) ≈ 5.73.
 */
fun sectionAngle(dataSize: Float, speedometerSize: Float): Float = (dataSize * 0.5f * 360 / (speedometerSize * kotlin.math.PI)).toFloat()
