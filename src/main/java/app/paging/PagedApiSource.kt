package app.paging

import data.remote.units.UnitsApi

/**
 * Data source backed by the remote API.
 */
class PagedApiSource(private val api: UnitsApi) {

    /**
     * Loads one page from the API.
     */
    suspend fun loadPage(pivot: String?, page: Int) = api.getUnitTypes(pivot, page)
}
