/*
 * Callback with one method that receives a single Boolean value.
 */
package br.com.rz2.checklistfacil.kotlin.inappupdate.services

interface InAppUpdateListener {
    fun onMayContinue (value: Boolean)
}
