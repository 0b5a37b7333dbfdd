/*
 * Contract for a suspend-invokable use case that emits integrity tokens as a string flow.
 */
package app.security.integrity

import kotlinx.coroutines.flow.Flow

interface IntegrityTokenGeneratorUseCase {
    suspend operator fun invoke(): Flow<String>
}
