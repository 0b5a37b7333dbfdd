/*
 * Holds one request's id, method, payload and stack trace for Firestore logs.
 */
package br.com.rz2.checklistfacil.kotlin.firebase

data class RequestData(var id: Int?, var method: String?, var requestData: String?, var stackTrace: String?)
