/*
 * Contract for obtaining the app's Firebase instance identifier as a string.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase

interface FirebaseInstanceService {
    fun getInstanceId(): String
}
