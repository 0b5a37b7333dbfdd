package app.session

import kotlinx.coroutines.flow.Flow

/**
 * Company data kept with the signed-in session, read when there is no connection. An item may be
 * null when nothing is stored.
 */
interface SessionDataSource {
    val source: Flow<*>
}
