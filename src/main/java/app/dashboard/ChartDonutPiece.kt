/*
 * Holds one named donut slice whose value is a nullable whole number rather than a decimal.
 */
package app.dashboard

data class ChartDonutPiece (
    var id: Long?,
    var name: String?,
    var value: Int?
)
