/*
 * Supplies the current session as a flow whose values may be null.
 */
package br.com.rz2.checklistfacil.update.impl.domain.repository

import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.update.impl.domain.models.Session

interface LoginRepository {
    fun getUserInfo(): Flow<Session?>
}
