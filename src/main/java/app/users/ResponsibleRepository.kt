package app.users

import app.responsible.Responsible2
import kotlinx.coroutines.flow.Flow

/**
 * Only getAllButUsersSync returns without a Flow.
 */
interface ResponsibleRepository {
    /**
     * Returns every user that is classified as a responsible.
     */
    fun getAll(): Flow<List<Responsible2>>

    /**
     * Returns only the responsibles that also have user accounts.
     */
    fun getOnlyUsersResponsibles(): Flow<List<Responsible2>>

    /**
     * Returns the responsibles without user accounts, synchronously.
     */
    fun getAllButUsersSync(): List<Responsible2>
}
