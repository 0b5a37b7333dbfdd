/*
 * Saves and fetches bar charts synchronously: save gives back a Long, and getById's result is
 * nullable.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartBar

interface LocalChartBarDataSource {

    fun save(chartBar: ChartBar): Long

    fun getById(id: Long): ChartBar?

    fun clearAll()

}
