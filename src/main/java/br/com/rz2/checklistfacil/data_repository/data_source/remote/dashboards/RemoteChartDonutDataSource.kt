package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.ChartDonut2
import flow.Flow2

interface RemoteChartDonutDataSource {
    fun get(id: Long): Flow2<ChartDonut2?>
}
