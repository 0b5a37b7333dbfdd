/*
 * Gives the active session's id as a Flow or directly, plus its name, email and company id.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.sessions

import kotlinx.coroutines.flow.Flow

interface LocalActiveSessionDataSource {
    fun getLoggedUserSessionId(): Flow<Long>
    fun getLoggedUserSessionIdSync(): Long
    fun getName(): String
    fun getEmail(): String
    fun getCompanyId(): Int
}
