package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import br.com.rz2.checklistfacil.update.impl.domain.models.Sienge
import com.squareup.moshi.JsonClass

/**
 * The session's "sienge" object: the integration flag and its modules, which the domain Sienge
 * keeps as they are.
 */
@JsonClass(generateAdapter = true)
data class SiengeResponse(
    var enabled: Boolean? = null,
    var modules: ModulesResponse? = null,
)

internal fun SiengeResponse.toModel(): Sienge = with(this) {
    copy2(Sienge::class.java)
}
