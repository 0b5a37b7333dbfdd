package br.com.rz2.checklistfacil.data.remote.actions

/**
 * Groups three non-null strings: a file name, an original name and a label.
 */
data class SyncActionAttachment(
    val fileName: String,
    val originalName: String,
    val label: String
)
