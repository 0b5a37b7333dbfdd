@file:JvmName("SessionResponseKt")

package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import br.com.rz2.checklistfacil.update.impl.domain.models.Session

import kotlin.reflect.full.memberProperties

// Builds an R through its first constructor, filling each parameter from the receiver's property of the same name.
inline fun <reified T : Any, reified R : Any> T.copy2(entityClass: Class<R>): R = with(this) {
    // Takes whichever constructor is listed first; with several constructors the chosen one may
    // differ from the primary one.
    val constructor = R::class.constructors.toTypedArray().first()
    // Properties are matched by name only; a parameter with no matching property receives null.
    val propertiesByName = T::class.memberProperties.associateBy { it.name }
    // callBy passes every parameter explicitly, so defaults are never used and a non-null
    // parameter given null fails at call time.
    constructor.callBy(constructor.parameters.associate { parameter ->
        parameter to propertiesByName[parameter.name]?.get(this)
    })
}

/**
 * Nested responses are left out of the reflective copy, whose constructor refuses response objects
 * where domain models are declared, and are set through copy once mapped to their domain models.
 */
internal fun SessionResponse.toModel(): Session = with(this) {
    copy(
        sessionAccessBlocks = null,
        sessionDataPagination = null,
        sessionSienge = null,
        sienge = null,
        sessionUserAccess = null
    ).copy2(Session::class.java).copy(
        sessionAccessBlocks = sessionAccessBlocks?.map { it.toModel() },
        sessionDataPagination = sessionDataPagination?.toModel(),
        sessionSienge = sessionSienge?.toModel(),
        sienge = sienge?.toModel(),
        sessionUserAccess = sessionUserAccess?.toModel()
    )
}
