/*
 * Drains the event channel as a flow and hands each event to a PageEventForwarder built from the
 * snapshot and scope.
 */
package app.paging.fetch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow

class PageEventCollector(
    private val channel: Channel<Event>,
    private val snapshot: PageFetcherSnapshot,
) {
    /**
     * Suspends until the channel closes; consumeAsFlow allows only one collection, so calling this
     * a second time on the same channel throws.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        channel
            .consumeAsFlow()
            .collect(PageEventForwarder(snapshot, scope))
    }
}
