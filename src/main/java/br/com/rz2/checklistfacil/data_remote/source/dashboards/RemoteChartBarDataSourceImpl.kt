/*
 * Fetches one bar chart from the remote chart service and maps it into the app's ChartBar model.
 * get reads the auth token, period, date range and the region, user and checklist filter ids from
 * the session settings, taking only the first value of each flow, then calls the service with
 * them. The payload is converted top-down: chart, then lines, then points. A missing payload, or
 * an exception during the call or conversion, yields a default ChartBar instead.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards

import android.util.Log
import app.dashboard.ChartBar
import app.dashboard.ChartBarLine
import app.dashboard.ChartBarPoint
import app.session.SessionSettings
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartBarApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartBarLineApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartBarPointApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartBarService
import br.com.rz2.checklistfacil.data_remote.utils.toDateFromApi
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartBarDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class RemoteChartBarDataSourceImpl(
    private val chartBarService: ChartBarService,
    private val sessionRepository: SessionSettings,
) : RemoteChartBarDataSource {
    val TAG: String = "NewDashboard"

    fun convertChartBarPoint(model: ChartBarPointApiModel): ChartBarPoint {
        return ChartBarPoint(
            name = model.name,
            value = model.value
        )
    }

    /**
     * A null points list gives an empty list; points keep the order the API sent them in.
     */
    fun convertChartBarPoints(model: ChartBarLineApiModel): List<ChartBarPoint> {
        val points = ArrayList<ChartBarPoint>()
        model.points?.forEach { points.add(convertChartBarPoint(it)) }
        return points.toList()
    }

    fun convertChartBarLine(model: ChartBarLineApiModel): ChartBarLine {
        return ChartBarLine(
            title = model.title,
            points = convertChartBarPoints(model)
        )
    }

    /**
     * A null lines list gives an empty list, so the chart still builds with no lines.
     */
    fun convertChartBarLines(model: ChartBarApiModel): List<ChartBarLine> {
        val lines = ArrayList<ChartBarLine>()
        model.lines?.forEach { lines.add(convertChartBarLine(it)) }
        return lines.toList()
    }

    /**
     * The id goes through its string form, so a non-numeric id throws NumberFormatException, which
     * get catches; a missing date stays null.
     */
    fun convertChartDashboard(model: ChartBarApiModel): ChartBar {
        return ChartBar(
            id = model.id.toString().toLong(),
            type = model.type,
            title = model.title,
            date = model.date?.toDateFromApi(),
            lines = convertChartBarLines(model)
        )
    }

    /**
     * The flow is cold, so the session reads and the network call run again on every collection.
     */
    override fun get(id: Long): Flow<ChartBar> = flow {
        Log.i(TAG, "RemoteChartBarDataSourceImpl.get: ")
        Log.i(TAG, "id: $id ")
        val authorizationToken = sessionRepository.loggedUserAuthorizationToken.first() as String
        // A null period, start or end becomes an empty string before it is sent.
        val period: String? = sessionRepository.period.first()
            ?: ""

        val periodStart = sessionRepository.startPeriod.first() ?: ""
        val periodEnd = sessionRepository.endPeriod.first() ?: ""

        // The filter lists may stay null and are passed to the service unchanged.
        val regionIds: List<Int>? = sessionRepository.regionItemDashIds.first()
        val userIds: List<Int>? = sessionRepository.userItemDashIds.first()
        val checklistIds: List<Int>? = sessionRepository.checklistItemDashIds.first()

        Log.i(TAG, "period: ${period} ")
        Log.i(TAG, "periodStart: ${periodStart} ")
        Log.i(TAG, "periodEnd: ${periodEnd} ")

        Log.i(TAG, "regionIds: ${regionIds} ")
        Log.i(TAG, "userIds: ${userIds} ")
        Log.i(TAG, "checklistIds: ${checklistIds} ")

        try {
            // The Long id is narrowed through its string form, so an id such as 3000000000 throws
            // and falls to the catch below.
            val chartResponse = chartBarService.get(
                authorizationToken,
                id.toString().toInt(),
                period,
                periodStart,
                periodEnd,
                regionIds,
                checklistIds,
                userIds,
            )
            Log.i(TAG, "chartResponse: ${chartResponse} ")
            Log.i(TAG, "chartResponse.payload: ${chartResponse?.payload} ")

            chartResponse?.payload?.let {
                val costCenter = convertChartDashboard(it)
                emit(value = costCenter)
            } ?: emit(value = ChartBar())
        } catch (e: Exception) {
            // Conversion errors land here as well as network errors.
            emit(value = ChartBar())
        }
    }
}
