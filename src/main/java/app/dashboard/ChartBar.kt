/*
 * Holds one bar chart's id, type, title, date, lines, and network-error and locked flags.
 */
package app.dashboard

import java.util.Date

data class ChartBar (
    val id: Long? = null,
    val type: Int? = null,
    val title: String? = null,
    val date: Date? = null,
    var lines: List<ChartBarLine>? = null,
    val networkError: Boolean? = false,
    val locked: Boolean? = false
)
