/*
 * Data for syncing one action: description, title and stage are required, and every other field
 * defaults to null when omitted.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.model

data class SyncActionsRequest(
    val evaluationId: Int? = null,
    val categoryId: Int? = null,
    val itemId: Int? = null,
    val priority: Int? = null,
    val description: String,
    val deadline: String? = null,
    val responsibleId: Int? = null,
    val title: String,
    val stage: Int,
    val attachments: List<SyncActionAttachment>? = null
)
