/*
 * Holds the nullable fields of one login error report, stored under errorData.
 */
package br.com.rz2.checklistfacil.kotlin.firebase

data class ErrorData(
    var id: Int?,
    var method: String?,
    var stacktrace: String?,
    var message: String?,
    var errorCode: Int?
)
