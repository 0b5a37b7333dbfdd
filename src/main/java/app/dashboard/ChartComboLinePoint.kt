/*
 * Holds one named point of a line series, with a nullable decimal value.
 */
package app.dashboard

data class ChartComboLinePoint (
    var id: Long?,
    var name: String?,
    var value: Double?
)
