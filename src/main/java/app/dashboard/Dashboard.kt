/*
 * Holds a dated list of dashboard items; its fields are read-only, and id defaults to 0L rather
 * than null.
 */
package app.dashboard

import java.util.Date

data class Dashboard (
    val id: Long? = 0L,
    val date: Date? = null,
    val items: MutableList<DashboardItem>? = null
)
