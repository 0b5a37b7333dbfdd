/*
 * Pairs a nullable enabled flag with the remote-layer ModulesResponse model directly, instead of
 * the list of SessionSiengeModule entries that SessionSienge holds.
 */
package br.com.rz2.checklistfacil.update.impl.domain.models

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model.ModulesResponse

data class Sienge(
    var enabled: Boolean? = null,
    var modules: ModulesResponse? = null
)
