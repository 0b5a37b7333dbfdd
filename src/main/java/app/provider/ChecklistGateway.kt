/*
 * Exposes one flow whose element type is left unspecified.
 */
package app.provider

import kotlinx.coroutines.flow.Flow

interface ChecklistGateway {
    val source: Flow<*>
}
