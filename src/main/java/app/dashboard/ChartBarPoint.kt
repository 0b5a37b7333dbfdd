/*
 * A single named numeric value within a bar chart line; every field nullable.
 */
package app.dashboard

data class ChartBarPoint (
    val id: Long? = null,
    val name: String? = null,
    val value: Double? = null
)
