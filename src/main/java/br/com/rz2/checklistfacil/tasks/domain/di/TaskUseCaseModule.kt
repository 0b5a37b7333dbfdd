/*
 * Provides the form event handler and the file-saving use case inside Hilt's ViewModel component,
 * where they can draw on singleton task bindings such as TaskFormUseCase and TaskFileRepository.
 * Without a scope annotation, every ViewModel injection gets fresh instances.
 */
package br.com.rz2.checklistfacil.tasks.domain.di

import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository
import br.com.rz2.checklistfacil.tasks.domain.usecase.SaveTaskFileUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskFormUseCase
import br.com.rz2.checklistfacil.tasks.presentation.viewModel.TaskFormEventHandler

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
class TaskUseCaseModule {

    @Provides
    fun providesFormTaskEventHandler(
        taskFormUseCase: TaskFormUseCase
    ): TaskFormEventHandler = TaskFormEventHandler(taskFormUseCase)

    @Provides
    fun providesSaveFileUseCase(repository: TaskFileRepository): SaveTaskFileUseCase {
        return SaveTaskFileUseCase(repository)
    }
}
