/*
 * Holds a file name with its URL; data-class equality compares both fields.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.model

data class SelfSignedLink(
    val fileName: String,
    val url: String
)
