package app.paging

import data.remote.units.UnitsApi

/**
 * Data source backed by the remote API.
 */
class PagedApiSource(private val api: UnitsApi) {

    /**
     * Loads one page from the API.
     */
    suspend fun fetchPage(pivot: String, page: Int): PaginatedResponse<UnitType>? {
        // Returns null when the API gives no page; callers treat that as nothing further to load.
        return api.getUnitTypes(pivot, page)
    }
}
