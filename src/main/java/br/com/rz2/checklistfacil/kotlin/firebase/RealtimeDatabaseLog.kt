/*
 * Writes error reports to Firebase Realtime Database under log_error/login or log_error/plate.
 * Each entry's key is the current time formatted with milliseconds in BrazilZone, and its body is
 * DefaultLog's device payload with the error details added.
 */
package br.com.rz2.checklistfacil.kotlin.firebase

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import validation.brazil.formatWithMillis
import android.util.Log
import timezone.BrazilZone

import java.util.Date

class RealtimeDatabaseLog: DefaultLog() {
    /**
     * Reassigned at the start of each method, so it is always set before any write.
     */
    private lateinit var database: DatabaseReference

    fun loginError(id: Int?, method: String?, stacktrace: String?, message: String?, errorCode: Int?){
        database = Firebase.database.reference
        val errorData = ErrorData(id, method, stacktrace, message, errorCode)
        val loginData = getDefaultLoginLogData()

        // The ErrorData object is stored as a nested value under errorData in the same payload.
        loginData["errorData"] = errorData

        // Here exceptions from building or sending the write are printed and dropped; plateError
        // has no such guard, so its exceptions reach the caller.
        try {
            database
                .child("log_error")
                .child("login")
                .child(Date().formatWithMillis(BrazilZone()))
                .setValue(loginData)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun plateError(exception: Exception?) {
        database = Firebase.database.reference
        val loginData = getDefaultLoginLogData()

        // A null exception still writes the payload, just without a stacktrace key.
        exception?.let {
            loginData["stacktrace"] = Log.getStackTraceString(it)
        }

        database
            .child("log_error")
            .child("plate")
            .child(Date().formatWithMillis(BrazilZone()))
            .setValue(loginData)
    }
}
