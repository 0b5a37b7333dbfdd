/*
 * Carries only the integer id from an action sync response.
 */
package br.com.rz2.checklistfacil.data.remote.actions

data class SyncActionsResponse(
    val id: Int
)
