/*
 * Attachment with file name, original name and label, none nullable.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.model

data class SyncActionAttachment(
    val fileName: String,
    val originalName: String,
    val label: String
)
