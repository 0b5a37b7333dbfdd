/*
 * Holds one access window of a session, tied to it by sessionId, with its blocked flag.
 */
package br.com.rz2.checklistfacil.update.impl.domain.models

data class SessionAccessBlock (
    var id: Long? = null,
    var sessionId: Long? = null,
    var blocked: Boolean? = null,
    var start: String? = null,
    var end: String? = null,
    var weekday: Int? = null
)
