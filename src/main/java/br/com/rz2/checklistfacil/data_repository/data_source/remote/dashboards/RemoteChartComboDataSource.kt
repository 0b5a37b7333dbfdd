package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.ChartCombo2
import flow.Flow2

interface RemoteChartComboDataSource {
    fun get(id: Long): Flow2<ChartCombo2?>
}
