/*
 * One titled bar of a combination chart with its list of points.
 */
package app.dashboard

data class ChartComboBar (
    val id: Long? = null,
    val title: String? = null,
    val points: List<ChartComboBarPoint>? = null
)
