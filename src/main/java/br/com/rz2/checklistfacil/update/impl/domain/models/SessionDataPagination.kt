/*
 * Holds one integer per listed data kind plus an id. Session.toUser stores the whole object as a
 * JSON string.
 */
package br.com.rz2.checklistfacil.update.impl.domain.models

data class SessionDataPagination (
    var id: Long? = null,
    var checklist: Int? = null,
    var actionPlanItem: Int? = null,
    var actionPlanCategory: Int? = null,
    var actionPlanGeneral: Int? = null,
    var product: Int? = null,
    var refund: Int? = null,
    var units: Int? = null
)
