/*
 * Retrofit declarations for paged unit and unit-type downloads, each returning an UpdateResponse.
 */
package data.remote.units

import br.com.rz2.checklistfacil.entity.UnitType
import retrofit2.http.GET
import retrofit2.http.Query
import update.model.UpdateResponse

interface UnitsApi {
	/**
	 * The defaults ask for page 1 with active_only true, and Retrofit leaves a null pivot out of
	 * the query.
	 */
	@GET("android/v1/units")
	suspend fun getUnitsIncremental(
		@Query("pivot") pivot: String? = null,
		@Query("page") page: Int = 1,
		@Query("active_only") activeOnly: Boolean = true
	): UpdateResponse<RemoteUnitContent>
	
	@GET("android/v1/unit-types")
	suspend fun getUnitTypes(
		@Query("pivot") pivot: String?,
		@Query("page") page: Int
	): UpdateResponse<UnitType>
}
