/*
 * Contract for obtaining a ResponsibleApi, which implementations may suspend while building.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.util

import br.com.rz2.checklistfacil.actions.data.datasource.remote.api.ResponsibleApi

interface ActionModuleService {
    suspend fun actionService(): ResponsibleApi
}
