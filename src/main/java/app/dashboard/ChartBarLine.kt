/*
 * One titled line of a bar chart, with its points and parent id.
 */
package app.dashboard

data class ChartBarLine (
    val id: Long? = null,
    val title: String? = null,
    var points: List<ChartBarPoint>? = null,
    val chartBarId: Long? = null,
)
