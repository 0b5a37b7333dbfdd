/*
 * Turns a paging request into a stream of unit lists. process passes all eleven Request fields to
 * the repository's paged query and wraps the returned flow. Each list the repository emits then
 * reaches the collector as a Response. No query work starts here; it happens only when the
 * returned flow is collected.
 */
package app.units.usecase

import app.units.repository.UnitRepository
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetPagedUnitsUseCase(
    configuration: UseCase.Configuration,
    private val unitRepository: UnitRepository
) : UseCase<GetPagedUnitsUseCase.Request, GetPagedUnitsUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // Arguments are positional, so a change to Request or to the repository's parameter order
        // must keep this call in step, because swapping two Int arguments would still compile.
        val flow = unitRepository.getPagedUnits(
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
            request.offset
        )
        return PagedUnitsFlow(flow)
    }

    data class Request(
        val limit: Int,
        val query: String,
        val regionId: Int,
        val unitTypeId: Int,
        val countryId: Int,
        val stateId: Int,
        val cityId: Int,
        val withoutQrCodeOnly: Boolean,
        val isSienge: Boolean,
        val siengeType: Int,
        val offset: Int
    ) : UseCase.Request

    data class Response(val unitList: List<Any>) : UseCase.Response

    // Wraps each unit list emitted by the repository in a Response.
    private class PagedUnitsFlow(private val flow: Flow<List<Any>>) :
        Flow<Response> {

        /**
         * Each collect call collects the wrapped repository flow again, with a new adapter bound
         * to that collector.
         */
        override suspend fun collect(collector: FlowCollector<Response>) =
            flow.collect(PagedUnitsCollector(collector))

        private class PagedUnitsCollector(private val collector: FlowCollector<Response>) :
            FlowCollector<List<Any>> {

            // emit suspends until the downstream collector has handled the Response, so the
            // repository cannot run ahead of it.
            override suspend fun emit(value: List<Any>) =
                collector.emit(Response(value))
        }
    }
}
