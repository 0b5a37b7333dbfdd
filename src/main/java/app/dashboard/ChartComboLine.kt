/*
 * Holds a titled line series whose points list is mutable and may be null.
 */
package app.dashboard

data class ChartComboLine (
    var id: Long? = null,
    var title: String? = null,
    var points: MutableList<ChartComboLinePoint>? = null
)
