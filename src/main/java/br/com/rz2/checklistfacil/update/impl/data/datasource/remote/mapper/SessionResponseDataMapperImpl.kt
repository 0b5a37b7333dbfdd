/*
 * Implements the session mapper by delegating entirely to the SessionResponse toModel extension,
 * so the mapping rules live in that extension, not here.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model.SessionResponse
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model.toModel
import br.com.rz2.checklistfacil.update.impl.domain.models.Session

class SessionResponseDataMapperImpl: SessionResponseDataMapper {
    override fun map(input: SessionResponse): Session = input.toModel()
}
