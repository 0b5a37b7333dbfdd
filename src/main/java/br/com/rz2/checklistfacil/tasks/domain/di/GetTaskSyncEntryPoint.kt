/*
 * Lets code that Hilt cannot inject directly reach the task-sync use cases in the singleton graph,
 * by passing this interface to EntryPointAccessors. Each getter returns the binding held for its
 * type.
 */
package br.com.rz2.checklistfacil.tasks.domain.di

import br.com.rz2.checklistfacil.tasks.domain.usecase.GetTaskFilesToSyncUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.SyncTasksUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.UpdateTaskFileSyncedUseCase

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface GetTaskSyncEntryPoint {
    fun getTaskFilesToSyncUseCase(): GetTaskFilesToSyncUseCase
    fun getTaskFileSyncedUpdateUseCase(): UpdateTaskFileSyncedUseCase
    fun getSyncTasksUseCase(): SyncTasksUseCase
}
