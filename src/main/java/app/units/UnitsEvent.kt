/*
 * Sealed event set for fetching, text or distance search, paging, refresh, retry, dismissal,
 * clearing and Bundle extras, so a when over it can be exhaustive.
 */
package app.units

import android.os.Bundle

sealed class UnitsEvent {
    data class GetPagedUnits(val isSienge: Boolean = false, val siengeType: Int = 0) : UnitsEvent()
    data class SearchPagedUnits(val query: String) : UnitsEvent()
    data class SearchPagedUnitsWithDistance(val query: String) : UnitsEvent()
    object LoadNextPage : UnitsEvent()

    object Refresh: UnitsEvent()
    object Retry: UnitsEvent()
    object Dismiss: UnitsEvent()
    data class HandleExtras(val extras: Bundle) : UnitsEvent()
    object ClearSearch: UnitsEvent()
    object ClearLocation: UnitsEvent()
    object ResetFilters: UnitsEvent()
}
