package app.dashboard

/**
 * The dashboards filter as stored for the user: the period position of the interval spinner and
 * the start and end dates in milliseconds (0 when not set).
 */
data class DashboardFilter(
    val period: Int = 0,
    val startDate: Long = 0L,
    val endDate: Long = 0L
)
