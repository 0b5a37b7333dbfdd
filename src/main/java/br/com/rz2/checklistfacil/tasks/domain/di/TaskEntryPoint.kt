/*
 * Exposes the task file listing, task validation and responsible-user use cases from the singleton
 * graph to classes Hilt does not inject, which fetch them through EntryPointAccessors with this
 * interface.
 */
package br.com.rz2.checklistfacil.tasks.domain.di

import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskFileUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskResponsibleUsersUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TaskEntryPoint {
    fun getFileTaskUseCase(): ListTaskFileUseCase
    fun getValidateTaskUseCase(): ValidateTaskUseCase
    fun getTaskResponsibleUsersUseCase(): ListTaskResponsibleUsersUseCase
}
