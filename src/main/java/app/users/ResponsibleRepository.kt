package app.users

import kotlinx.coroutines.flow.Flow

/**
 * Elements are typed Any, so callers must cast; only getAllButUsersSync returns without a Flow.
 */
interface ResponsibleRepository {
    /**
     * Returns every user that is classified as a responsible.
     */
    fun getAll(): Flow<List<Any>>

    /**
     * Returns only the responsibles that also have user accounts.
     */
    fun getOnlyUsersResponsibles(): Flow<List<Any>>

    /**
     * Returns the responsibles without user accounts, synchronously.
     */
    fun getAllButUsersSync(): List<Any>
}
