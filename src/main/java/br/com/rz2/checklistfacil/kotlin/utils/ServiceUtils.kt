/*
 * Checks whether a service, given by class name, is running.
 */
package br.com.rz2.checklistfacil.kotlin.utils

interface ServiceUtils {

    fun isServiceRunning(service: String): Boolean

}
