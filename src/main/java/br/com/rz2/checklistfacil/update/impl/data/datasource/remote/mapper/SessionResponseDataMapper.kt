/*
 * Contract for turning a remote SessionResponse into the domain Session model, one input to one
 * output.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model.SessionResponse
import br.com.rz2.checklistfacil.update.impl.domain.models.Session

interface SessionResponseDataMapper {

    fun map(input: SessionResponse): Session
}
