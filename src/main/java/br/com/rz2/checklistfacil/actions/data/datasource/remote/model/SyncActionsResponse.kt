/*
 * Holds the single integer id returned for a synced action.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.model

data class SyncActionsResponse(
    val id: Int
)
