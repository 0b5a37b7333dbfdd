/*
 * Holds the same blocked, start, end and weekday fields as SessionAccessBlock, without either id.
 */
package br.com.rz2.checklistfacil.update.impl.domain.models

data class Access (
    var blocked: Boolean? = null,
    var start: String? = null,
    var end: String? = null,
    var weekday: Int? = null
)
