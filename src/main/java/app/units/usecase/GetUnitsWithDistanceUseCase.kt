/*
 * Turns a Request of optional filters and user coordinates into the repository's distance query,
 * and wraps each unit list that query emits in a Response. process only builds the flow. Nothing
 * is queried until a caller collects the returned UnitsWithDistanceFlow, which routes every list
 * through UnitsWithDistanceCollector to the downstream collector.
 */
package app.units.usecase

import app.units.repository.UnitRepository
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetUnitsWithDistanceUseCase(
    configuration: UseCase.Configuration,
    private val unitRepository: UnitRepository
) : UseCase<GetUnitsWithDistanceUseCase.Request, GetUnitsWithDistanceUseCase.Response>(configuration) {

    /**
     * Emits one Response per repository list, in order: the units near the user.
     */
    override fun process(request: Request): Flow<Response> {
        // Every Request field is forwarded as-is, nulls included, in the repository's parameter
        // order.
        val flow = unitRepository.getUnitsWithDistance(
            request.query,
            request.regionId,
            request.unitTypeId,
            request.countryId,
            request.stateId,
            request.cityId,
            request.withoutQrCodeOnly,
            request.isSienge,
            request.siengeType,
            request.userLatitude,
            request.userLongitude
        )
        // Flow is covariant, so the repository's Flow<List<UnitListItem>> fits the Flow<List<Any>>
        // parameter without conversion.
        return UnitsWithDistanceFlow(flow)
    }

    /**
     * All fields are nullable, so a caller may leave any filter or coordinate unset.
     */
    data class Request(
        val query: String?,
        val regionId: Int?,
        val unitTypeId: Int?,
        val countryId: Int?,
        val stateId: Int?,
        val cityId: Int?,
        val withoutQrCodeOnly: Boolean?,
        val isSienge: Boolean?,
        val siengeType: Int?,
        val userLatitude: Double?,
        val userLongitude: Double?
    ) : UseCase.Request

    /**
     * The list is typed List<Any>, so consumers must cast the elements back to the item type they
     * expect.
     */
    data class Response(val unitList: List<Any>) : UseCase.Response

    // Wraps each unit list emitted by the repository in a Response.
    private class UnitsWithDistanceFlow(private val flow: Flow<List<Any>>) :
        Flow<Response> {

        /**
         * Collection runs in the caller's coroutine, and an exception from the repository flow
         * reaches the caller unchanged.
         */
        override suspend fun collect(collector: FlowCollector<Response>) =
            flow.collect(UnitsWithDistanceCollector(collector))

        private class UnitsWithDistanceCollector(private val collector: FlowCollector<Response>) :
            FlowCollector<List<Any>> {

            // One Response per emitted list, in the same order, with no filtering or merging.
            override suspend fun emit(value: List<Any>) =
                collector.emit(Response(value))
        }
    }
}
