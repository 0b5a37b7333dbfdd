/*
 * Maps the response to the domain SessionDataPagination, filling its first constructor from
 * same-named properties via copy2.
 */
@file:JvmName("SessionDataPaginationResponseKt")

package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import br.com.rz2.checklistfacil.update.impl.domain.models.SessionDataPagination

internal fun SessionDataPaginationResponse.toModel(): SessionDataPagination = with(this) {
    copy2(SessionDataPagination::class.java)
}
