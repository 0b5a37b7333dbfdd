/*
 * Describes a donut chart with a type, title, date and mutable pieces; locked defaults to false,
 * and every other field defaults to null.
 */
package app.dashboard

import java.util.Date

data class ChartDonut (
    var id: Long? = null,
    var type: Int? = null,
    var title: String? = null,
    var date: Date? = null,
    var pieces: MutableList<ChartDonutPiece>? = null,
    var locked: Boolean? = false
)
