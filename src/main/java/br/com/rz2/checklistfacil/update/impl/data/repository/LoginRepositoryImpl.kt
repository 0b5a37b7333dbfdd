/*
 * Exposes the user's session as a Flow by passing the call straight to the remote data source,
 * with no caching or transformation.
 */
package br.com.rz2.checklistfacil.update.impl.data.repository

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.LoginRemoteDataSource
import br.com.rz2.checklistfacil.update.impl.domain.models.Session
import br.com.rz2.checklistfacil.update.impl.domain.repository.LoginRepository
import kotlinx.coroutines.flow.Flow

internal class LoginRepositoryImpl(
    private val loginRemoteDataSource: LoginRemoteDataSource,
) : LoginRepository {

    override fun getUserInfo(): Flow<Session?> {
        return loginRemoteDataSource.getUserInfo()
    }
}
