/*
 * Request body for syncing one action: description, title and stage are required, and every other
 * field defaults to null.
 */
package br.com.rz2.checklistfacil.data.remote.actions

data class SyncActionsRequest(
    val evaluationId: Int? = null,
    val categoryId: Int? = null,
    val itemId: Int? = null,
    val uuid: String? = null,

    val priority: Int? = null,
    val description: String,
    val deadline: String? = null,
    val responsibleId: Int? = null,
    val title: String,
    val stage: Int,
    val attachments: List<SyncActionAttachment>? = null
)
