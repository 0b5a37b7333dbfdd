/*
 * One gauge zone row, tied to a gauge through chartGaugeId.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

data class ChartGaugeZoneEntity(
    val id: Long,
    val chartGaugeId: Long,
    val color: String? = null,
    val max: Double? = null
)
