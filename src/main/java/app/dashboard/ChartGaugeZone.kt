/*
 * Holds one gauge zone, pairing a color string with a nullable decimal maximum.
 */
package app.dashboard

data class ChartGaugeZone (
    var id: Long?,
    var color: String?,
    var max: Double?
)
