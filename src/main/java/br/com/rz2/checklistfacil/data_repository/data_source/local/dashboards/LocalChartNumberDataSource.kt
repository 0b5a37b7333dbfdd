package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartNumber

/**
 * getById returns a ChartNumber, or null for an id with no stored row, unlike the stream-based
 * chart stores.
 */
interface LocalChartNumberDataSource {

    fun save(chartNumber: ChartNumber): Long

    fun getById(id: Long): ChartNumber?

    fun clearAll()

}
