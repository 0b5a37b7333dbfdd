/*
 * Contract for checking an integrity token, with the answer delivered through a Boolean Flow.
 */
package integrity

import kotlinx.coroutines.flow.Flow

interface ValidateTokenDataSource {
    suspend fun validateIntegrity(token: String): Flow<Boolean>
}
