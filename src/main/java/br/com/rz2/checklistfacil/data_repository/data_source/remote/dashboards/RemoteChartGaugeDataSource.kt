package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.ChartGauge2
import flow.Flow2

interface RemoteChartGaugeDataSource {
    fun get(id: Long): Flow2<ChartGauge2?>
}
