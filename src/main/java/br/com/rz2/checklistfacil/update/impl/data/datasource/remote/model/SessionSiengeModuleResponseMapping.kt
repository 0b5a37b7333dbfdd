/*
 * Maps the response to the domain SessionSiengeModule, filling its first constructor from
 * same-named properties via copy2.
 */
@file:JvmName("SessionSiengeModuleResponseKt")

package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import br.com.rz2.checklistfacil.update.impl.domain.models.SessionSiengeModule

internal fun SessionSiengeModuleResponse.toModel(): SessionSiengeModule = with(this) {
    copy2(SessionSiengeModule::class.java)
}
