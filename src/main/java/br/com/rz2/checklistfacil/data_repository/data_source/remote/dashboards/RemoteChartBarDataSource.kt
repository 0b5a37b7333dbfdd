package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.ChartBar2
import flow.Flow2

interface RemoteChartBarDataSource {
    fun get(id: Long): Flow2<ChartBar2?>
}
