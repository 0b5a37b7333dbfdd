/*
 * Top-level recovery JSON object; its entry list defaults to empty.
 */
package br.com.rz2.checklistfacil.utils.recoveryTmp

data class RecoveryS3MediaConfiguration(
    val filesToRecover: List<FilesToRecover> = emptyList()
)
