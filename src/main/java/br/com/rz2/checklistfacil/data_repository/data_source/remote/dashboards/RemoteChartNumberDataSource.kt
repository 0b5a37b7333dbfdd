package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.ChartNumber2
import flow.Flow2

interface RemoteChartNumberDataSource {
    fun get(id: Long): Flow2<ChartNumber2?>
}
