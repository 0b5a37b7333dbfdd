/*
 * Rebuilds the more menu and brings its route entry in line with the service state. It collects
 * only the first list from moreMenuUseCase and checks whether LocationTrackerService is running.
 * It then rewrites the first LOCATION_AND_ROUTE entry to the matching finish or start label and
 * item, and emits the list once on Dispatchers.IO.
 */
package br.com.rz2.checklistfacil.domain.more_menu

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuGroup
import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuItem
import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuModel
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils
import br.com.rz2.checklistfacil.services.LocationTrackerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateRouteMenuUseCaseImpl(
    private val serviceUtils: ServiceUtils,
    private val moreMenuUseCase: MoreMenuUseCase<List<MoreMenuModel>>
) : UpdateRouteMenuUseCase<List<MoreMenuModel>> {

    override suspend fun invoke(): Flow<List<MoreMenuModel>> = flow {

        val list = moreMenuUseCase().first().toMutableList()

        val isRunning = serviceUtils.isServiceRunning(LocationTrackerService::class.java.name)

        val stringId =
            if (isRunning) R.string.label_finish_route else R.string.action_gps_route_start

        val finishOrStartRouteItem =
            if (isRunning) MoreMenuItem.FINISH_ROUTE else MoreMenuItem.START_ROUTE

        val routeMenu = list.indexOfFirst { it.group == MoreMenuGroup.LOCATION_AND_ROUTE }
        // The route entry is absent when the routes feature is disabled
        if (routeMenu >= 0) {
            // copy keeps the icon and group and swaps only name and item; any later entries in the
            // same group are left unchanged.
            list[routeMenu] = list[routeMenu].copy(name = stringId, item = finishOrStartRouteItem)
        }

        emit(list)
    }.flowOn(Dispatchers.IO)
}
