package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.Dashboard
import flow.Flow2

interface RemoteDashboardDataSource {
    fun getDashboard(): Flow2<Dashboard?>
}
