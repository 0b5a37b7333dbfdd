/*
 * Turns the provider's location-with-address stream into a stream of use-case responses.
 * createFlow wraps the provider's flow in LocationFlow. When LocationFlow is collected, it
 * collects the inner flow through MappingCollector, which emits one Response for each location it
 * receives.
 */
package app.location

import app.usecase.NoRequestUseCase
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import location.LocationWithAddressProvider
import location2.LocationWithAddress

class LocationUseCase(
    configuration: NoRequestUseCase.Configuration,
    private val locationService: LocationWithAddressProvider,
) : NoRequestUseCase<LocationUseCase.Response>(configuration) {

    override fun createFlow(): Flow<Response> {
        // The provider's flow is fetched when createFlow runs, but nothing is collected until the
        // returned LocationFlow is collected.
        return LocationFlow(locationService.getLocationWithAddress())
    }

    /**
     * Flow that wraps each location of the service's flow in a [Response].
     */
    private class LocationFlow(
        private val flow: Flow<LocationWithAddress>,
    ) : Flow<Response> {
        override suspend fun collect(collector: FlowCollector<Response>) {
            flow.collect(MappingCollector(collector))
        }

        private class MappingCollector(
            private val collector: FlowCollector<Response>,
        ) : FlowCollector<LocationWithAddress> {
            /**
             * Emitting downstream in the same coroutine means a slow downstream collector suspends
             * the source as well.
             */
            override suspend fun emit(value: LocationWithAddress) {
                collector.emit(
                    Response(locationWithAddress = value),
                )
            }
        }
    }

    data class Response(val locationWithAddress: LocationWithAddress) : UseCase.Response
}
