/*
 * Declares how callers obtain an authenticated client for the responsibles API.
 */
package br.com.rz2.checklistfacil.data.remote.actions

interface ActionModuleService {

    suspend fun actionService(): ResponsibleApi

}
