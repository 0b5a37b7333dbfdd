/*
 * Fetches the user's dashboard layout from the remote service and converts it into the app's
 * Dashboard with its DashboardItem entries. getDashboard reads the auth token from the session
 * settings, calls the service and passes the payload to convertDashboard. convertDashboard parses
 * the date and leaves item mapping to convertList and convertDashboardItem. Any exception raised
 * while the flow is collected is rethrown as AppError.ThrowableError.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards

import br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardItemApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardService
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteDashboardDataSource
import app.dashboard.Dashboard
import app.dashboard.DashboardItem
import core.result.AppError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.session.SessionSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RemoteDashboardDataSourceImpl(
    private val dashboardService: DashboardService,
    private val sessionRepository: SessionSettings,
) : RemoteDashboardDataSource {

    private fun convertDashboard(model: DashboardApiModel): Dashboard {
        // a missing date falls back to a fixed placeholder date
        val date = model.date?.let {
            // The pattern expects text such as "2023-05-01 14:30:00". A malformed string throws
            // here, outside the try below, so the error reaches the catch in getDashboard.
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
            ).parse(it)
        } ?: Date(1900, 1, 1, 1, 1)
        // The id is always 0L. Any exception while building the Dashboard or its item list yields
        // a default Dashboard() instead.
        return try {
            Dashboard(
                id = 0L,
                date = date,
                items = convertList(model.items).toMutableList()
            )
        } catch (e: Exception) {
            Dashboard()
        }
    }

    /**
     * A failure while building an item falls back to an empty DashboardItem(), so one bad entry
     * does not drop the whole list.
     */
    private fun convertDashboardItem(model: DashboardItemApiModel): DashboardItem {
        return try {
            DashboardItem(
                id = model.id,
                type = model.type,
                valueType = model.valueType,
                name = model.name,
                locked = model.locked
            )
        } catch (e: Exception) {
            DashboardItem()
        }
    }

    /**
     * A null list gives an empty result. Items keep their response order, and the caller gets a
     * read-only copy.
     */
    private fun convertList(dashboardItemList: List<DashboardItemApiModel>?): List<DashboardItem> {
        return mutableListOf<DashboardItem>().also { list ->
            dashboardItemList?.forEach { dashboardItemApiModel ->
                list.add(convertDashboardItem(dashboardItemApiModel))
            }
        }.toList()
    }

    override fun getDashboard() = flow {
        val userToken = sessionRepository.loggedUserAuthorizationToken.first()
        val dashboardResponse = dashboardService.getDashboards(userToken)

        // A null response or null payload emits a default Dashboard() rather than failing.
        if (dashboardResponse?.payload == null) emit(Dashboard())
        else emit(
            convertDashboard(dashboardResponse.payload)
        )
    }.catch { throw AppError.ThrowableError(it) }
}
