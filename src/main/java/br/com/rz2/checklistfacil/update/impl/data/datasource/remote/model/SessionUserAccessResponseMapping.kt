@file:JvmName("SessionUserAccessResponseKt")

package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import br.com.rz2.checklistfacil.update.impl.domain.models.SessionUserAccess

/**
 * The permissions carry the same names in the response and the domain model, so copy2 fills them
 * all.
 */
internal fun SessionUserAccessResponse.toModel(): SessionUserAccess = with(this) {
    copy2(SessionUserAccess::class.java)
}
