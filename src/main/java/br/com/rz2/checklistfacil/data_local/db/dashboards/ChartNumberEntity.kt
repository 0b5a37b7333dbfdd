/*
 * One number chart row; only id, type and valueType are non-nullable.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import java.util.Date

data class ChartNumberEntity(
    val id: Long,
    val type: Int,
    val valueType: Int,
    val title: String?,
    val date: Date?,
    val icon: String?,
    val value: String?,
    val locked: Boolean?
)
