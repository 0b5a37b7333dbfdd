/*
 * Dashboard row whose id defaults to 0 and whose date is nullable.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import java.util.Date

data class DashboardEntity(
    val id: Long = 0L,
    val date: Date?
)
