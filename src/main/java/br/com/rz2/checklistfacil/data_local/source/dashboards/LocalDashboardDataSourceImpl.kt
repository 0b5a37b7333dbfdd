/*
 * Converts dashboards and their items between domain models and database entities, using one DAO
 * for dashboards and one for items. Saving inserts the dashboard first, then inserts each item
 * tagged with the returned dashboard id. Reading maps the first-dashboard stream from the
 * dashboard DAO and loads each emitted dashboard's items by its id. Any read failure reaches the
 * caller as an AppError.DatabaseError.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import android.util.Log
import app.dashboard.Dashboard
import app.dashboard.DashboardItem
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardEntity
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.DashboardItemEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalDashboardDataSource
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class LocalDashboardDataSourceImpl(
    private val dashboardDao: DashboardDao,
    private val dashboardItemDao: DashboardItemDao,
) : LocalDashboardDataSource {

    val TAG = "NewDashboard"

    fun convertFromEntity(model: DashboardEntity): Dashboard {
        Log.i(TAG, "LocalDashboardDataSourceImpl.convertFromEntity(model: DashboardEntity):")
        // Items come from a separate DAO call on every conversion, so each dashboard the flow
        // emits reloads its items.
        val dashboardItems = dashboardItemDao.getByDashboardId(model.id)
        Log.i(TAG, "dashboardItems: $dashboardItems")
        Log.i(TAG, "dashboardItems.size: ${dashboardItems.size}")
        return Dashboard(
            id = model.id,
            date = model.date,
            items = convertFromEntity(dashboardItems).toMutableList(),
        )
    }

    fun convertToEntity(dashboard: Dashboard): DashboardEntity {
        // The id is left to its default so the database assigns a new one
        return DashboardEntity(
            date = dashboard.date,
        )
    }

    fun convertToEntity(id: Long, model: DashboardItem): DashboardItemEntity {
        // A domain item with a null id is stored with id 0, and dashboardId links the row to its
        // parent.
        val entity = DashboardItemEntity(
            id = model.id ?: 0,
            dashboardId = id,
            type = model.type,
            valueType = model.valueType,
            name = model.name,
            locked = model.locked
        )
        return entity
    }

    fun convertFromEntity(list: List<DashboardItemEntity>?): List<DashboardItem> {
        Log.i(
            TAG,
            "LocalDashboardDataSourceImpl.convertFromEntity(list: List<DashboardItemEntity>?):"
        )
        // A null list gives an empty list, so the Dashboard built above always gets a list of
        // items.
        return list?.map { convertFromEntity(it) } ?: emptyList()
    }

    fun convertFromEntity(model: DashboardItemEntity): DashboardItem {
        return DashboardItem(
            id = model.id,
            type = model.type,
            valueType = model.valueType,
            name = model.name,
            locked = model.locked,
        )
    }

    private fun saveItems(id: Long, items: List<DashboardItem>?) {
        // Items are inserted one at a time after their parent, and a null list inserts nothing.
        items?.forEach {
            dashboardItemDao.insert(convertToEntity(id, it))
        }
    }


    override fun clearAll() {
        dashboardDao.clearAll()
    }

    override fun getFirstDashboard(): Flow<Dashboard> {
        return dashboardDao
            .getFirstDashboard()
            .map {
                Log.i(TAG, "LocalDashboardDataSourceImpl.getFirstDashboard:")
                Log.i(TAG, "dashboard: $it")
                // A null emission makes the non-null assertion throw, and the catch below turns
                // that into a DatabaseError.
                return@map convertFromEntity(it!!)
            }
            .catch  {
                // Any failure while reading is rethrown wrapped in the app's error type
                Log.i(TAG, "Error: getFirstDashboard -> ${it.localizedMessage}")
                throw AppError.DatabaseError(originalError = it)
            }
    }

    override fun save(dashboard: Dashboard): Long {
        val entity = convertToEntity(dashboard)
        // The id returned here becomes each item's dashboardId, so the dashboard has to be
        // inserted before its items.
        val entityId = dashboardDao.insert(entity)
        saveItems(entityId, dashboard.items)
        return entityId
    }
}
