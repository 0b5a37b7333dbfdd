/*
 * Holds one named numeric point, where the id, name and value fields may each be null.
 */
package app.dashboard

data class ChartComboBarPoint (
    var id: Long?,
    var name: String?,
    var value: Double?
)
