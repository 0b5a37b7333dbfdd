/*
 * Describes a gauge chart that holds a decimal value and a mutable list of zones; networkError and
 * locked default to false, and all other fields default to null.
 */
package app.dashboard

import java.util.Date

data class ChartGauge (
    var id: Long? = null,
    var type: Int? = null,
    var title: String? = null,
    var date: Date? = null,
    var zones: MutableList<ChartGaugeZone>? = null,
    var value: Double? = null,
    var networkError: Boolean? = false,
    var locked: Boolean? = false
)
