/*
 * Item row: dashboardId is required, id defaults to 0, and the rest are nullable.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

data class DashboardItemEntity(
    val id: Long = 0L,
    val dashboardId: Long,
    val type: Int?,
    val valueType: Int?,
    val name: String?,
    val locked: Boolean?
)
