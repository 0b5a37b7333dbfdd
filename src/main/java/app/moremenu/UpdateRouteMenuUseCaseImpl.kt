/*
 * Takes the first list from the base more-menu use case and replaces its location-and-route entry
 * with a start-route or finish-route entry. The choice depends on whether the location tracker
 * service is running. The flow emits one list and runs its work on the IO dispatcher.
 */
package app.moremenu

import app.moremenu.contract.MoreMenuPresenter
import app.moremenu.MoreMenuUseCase
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils
import br.com.rz2.checklistfacil.services.LocationTrackerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import menu.model.MenuGroup
import menu.model.MenuItem2
import menu.model.MoreMenuModel

class UpdateRouteMenuUseCaseImpl(
    private val serviceUtils: ServiceUtils, private val moreMenuUseCase: MoreMenuUseCase
) : MoreMenuPresenter<List<MoreMenuModel>> {
    override suspend fun invoke(): Flow<List<MoreMenuModel>> = flow {
        // Only the first emission of the base flow is used; the cast lets the list be changed in
        // place.
        val baseList = moreMenuUseCase().first() as MutableList<MoreMenuModel>

        // The service is looked up by class name; a running service means a route is in progress,
        // so the entry offers to finish it.
        val isRunning = serviceUtils.isServiceRunning(LocationTrackerService::class.java.name)
        val labelRes = if (isRunning) R.string.checklist_facil_location_finish_route else R.string.checklist_facil_routes_start_route
        val itemKey = if (isRunning) MenuItem2.FINISH_ROUTE else MenuItem2.START_ROUTE

        // The route entry is replaced in place with the start or finish variant
        val index = baseList.indexOfFirst { it.group == MenuGroup.LOCATION_AND_ROUTE }
        // Only the first entry of that group is replaced; if none exists, indexOfFirst gives -1
        // and this lookup throws.
        val updatedItem = baseList[index].copy(
            name = labelRes,
            item = itemKey
        )
        baseList[index] = updatedItem
        emit(baseList)
    }.flowOn(Dispatchers.IO)
}
