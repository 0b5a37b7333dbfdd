/*
 * Thin wrapper passing pivot and page to UnitsApi; active_only stays true.
 */
package data.remote.units

class UnitsRepository(private val api: UnitsApi) {
	suspend fun loadUnits(pivot: String?, page: Int) = api.getUnitsIncremental(pivot, page)
	
}
