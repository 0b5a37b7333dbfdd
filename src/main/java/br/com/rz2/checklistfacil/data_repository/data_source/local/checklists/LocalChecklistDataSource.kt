/*
 * Reads cached checklists: all of them as a live Flow, one by id with a nullable result, and a
 * yes/no loose-action-plan check.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.checklists

import app.cache.checklist.Checklist
import kotlinx.coroutines.flow.Flow

interface LocalChecklistDataSource {

    fun hasLooseActionPlan(): Boolean

    fun getAll(): Flow<List<Checklist>>

    fun getById(id: Long): Checklist?

}
