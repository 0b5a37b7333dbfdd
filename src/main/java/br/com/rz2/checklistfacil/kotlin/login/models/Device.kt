/*
 * Mutable device description; camera availability and permission default to false until set.
 */
package br.com.rz2.checklistfacil.kotlin.login.models

data class Device(
    var id: String,
    var manufacturer: String,
    var version: String,
    var information: String,
    var hasCameraAvailable: Boolean = false,
    var hasPermission: Boolean = false
)
