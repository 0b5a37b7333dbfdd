package br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles

import flow.Flow2
import app.responsible.Responsible2

interface LocalResponsibleDataSource {
    fun getAllSync(): List<Responsible2>
    fun getAllButUsersSync(): List<Responsible2>
    fun getAll(): Flow2<List<Responsible2>>
    fun getOnlyUsersResponsibles(): Flow2<List<Responsible2>>
}
