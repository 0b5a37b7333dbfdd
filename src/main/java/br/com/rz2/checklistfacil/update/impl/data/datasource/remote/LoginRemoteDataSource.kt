package br.com.rz2.checklistfacil.update.impl.data.datasource.remote

import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.update.impl.domain.models.Session

/**
 * Remote source for the signed-in user's details, returned as a Flow.
 */
interface LoginRemoteDataSource {
    fun getUserInfo(): Flow<Session?>
}
