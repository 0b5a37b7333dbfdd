package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import br.com.rz2.checklistfacil.update.impl.domain.models.SessionSienge
import kotlin.reflect.full.memberProperties

// Fills each constructor parameter from the response property of the same name (null if none)
fun SessionSiengeResponse.toModel(): SessionSienge {
    // Relies on SessionSienge having its wanted constructor first; parameters with no matching
    // response property receive null.
    val constructor = SessionSienge::class.constructors.first()
    val propertiesByName = SessionSiengeResponse::class.memberProperties.associateBy { it.name }
    return constructor.callBy(
        constructor.parameters.associate { parameter ->
            parameter to propertiesByName[parameter.name]?.get(this)
        }
    ).copy(
        sessionSiengeModules = this.sessionSiengeModules?.map {
            // Module entries are converted separately because the reflective copy would keep
            // response objects.
            it.toModel()
        }
    )
}
