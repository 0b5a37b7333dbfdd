/*
 * Builds a stream of unit lists for a query that also carries the user's latitude and longitude.
 * process forwards all thirteen Request fields to the repository and adapts the returned flow.
 * Each emitted list reaches the downstream collector as a Response. Nothing runs until the result
 * is collected.
 */
package app.units.usecase

import app.units.repository.UnitRepository
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetUnitsWithDistanceComplementUseCase(
    configuration: UseCase.Configuration,
    private val unitRepository: UnitRepository
) : UseCase<GetUnitsWithDistanceComplementUseCase.Request, GetUnitsWithDistanceComplementUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // Arguments are positional, and several adjacent Int? and Double? parameters mean a
        // swapped pair compiles silently, so keep this order matched to the repository.
        val flow = unitRepository.getUnitsWithDistanceComplement(
            request.limit,
            request.query,
            request.regionId,
            request.unitTypeId,
            request.countryId,
            request.stateId,
            request.cityId,
            request.withoutQrCodeOnly,
            request.isSienge,
            request.siengeType,
            request.offset,
            request.userLatitude,
            request.userLongitude
        )
        return UnitsWithDistanceFlow(flow)
    }

    /**
     * Every field but limit is nullable, and nulls are passed to the repository unchanged, so it
     * decides what a missing filter or coordinate means.
     */
    data class Request(
        val limit: Int,
        val query: String?,
        val regionId: Int?,
        val unitTypeId: Int?,
        val countryId: Int?,
        val stateId: Int?,
        val cityId: Int?,
        val withoutQrCodeOnly: Boolean?,
        val isSienge: Boolean?,
        val siengeType: Int?,
        val offset: Int?,
        val userLatitude: Double?,
        val userLongitude: Double?
    ) : UseCase.Request

    data class Response(val unitList: List<Any>) : UseCase.Response

    // Wraps each unit list emitted by the repository in a Response.
    private class UnitsWithDistanceFlow(private val flow: Flow<List<Any>>) :
        Flow<Response> {

        override suspend fun collect(collector: FlowCollector<Response>) =
            flow.collect(UnitsWithDistanceCollector(collector))

        private class UnitsWithDistanceCollector(private val collector: FlowCollector<Response>) :
            FlowCollector<List<Any>> {

            // The repository's list is stored in the Response as is, not copied.
            override suspend fun emit(value: List<Any>) =
                collector.emit(Response(value))
        }
    }
}
