/*
 * Fetches one numeric dashboard chart from the remote service and maps it to the app's ChartNumber
 * model. Each collection of the cold flow from get reads the auth token and the dashboard filters
 * (period bounds and region, checklist and user ids) from the session settings. It then calls the
 * service once and emits exactly one value: the converted payload or a default instance.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards

import android.util.Log
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartNumberApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartNumberService
import br.com.rz2.checklistfacil.data_remote.utils.toDateFromApi
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartNumberDataSource
import app.dashboard.ChartNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.session.SessionSettings

class RemoteChartNumberDataSourceImpl(
    private val chartNumberService: ChartNumberService,
    private val sessionRepository: SessionSettings,
) : RemoteChartNumberDataSource {

    val TAG = "NewDashboard"

    /**
     * Maps the API model field by field. The id is parsed from its text form into a Long, so a
     * non-numeric id throws, and locked is always set to false.
     */
    fun convertChartDashboard(model: ChartNumberApiModel): ChartNumber {
        return ChartNumber(
            id = model.id.toString().toLong(),
            type = model.type,
            title = model.title,
            date = model.date?.toDateFromApi(),
            icon = model.icon,
            value = model.value,
            valueType = model.valueType,
            locked = false
        )
    }

    override fun get(id: Long): Flow<ChartNumber> = flow {
        Log.i(TAG, "RemoteChartNumberDataSourceImpl.get: ")
        Log.i(TAG, "id: ${id} ")
        // Each setting is read with first(), which takes its current value when the flow is
        // collected, so collecting again picks up changed filters.
        val userToken = sessionRepository.loggedUserAuthorizationToken.first()
        // The Long id is narrowed through its string form, so an id beyond Int range, for example
        // 3000000000, throws NumberFormatException instead of wrapping.
        val chartResponse = chartNumberService.get(
            authorization = userToken,
            chartId = id.toString().toInt(),
            period = sessionRepository.period.first(),
            periodStart = sessionRepository.startPeriod.first(),
            periodEnd = sessionRepository.endPeriod.first(),
            regionIds = sessionRepository.regionItemDashIds.first(),
            checklistIds = sessionRepository.checklistItemDashIds.first(),
            usersIds = sessionRepository.userItemDashIds.first(),
        )

        Log.i(TAG, "chartResponse: $chartResponse ")
        Log.i(TAG, "chartResponse.payload: ${chartResponse?.payload.toString()} ")

        // A null response or null payload yields an empty ChartNumber() rather than an error.
        if (chartResponse != null && chartResponse.payload != null) emit(convertChartDashboard(chartResponse.payload))
        else emit(ChartNumber())

    }
}
