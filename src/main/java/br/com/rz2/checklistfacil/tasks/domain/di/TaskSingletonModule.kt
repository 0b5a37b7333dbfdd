/*
 * Wires the task feature into Hilt's application-wide graph: DAOs are wrapped by local data
 * sources, those by repositories, and the repositories feed the list, validation, form and sync
 * use cases. Remote access follows the same chain, from Retrofit-built API interfaces through data
 * sources to repositories. No provider carries a scope annotation, so Dagger runs the provider
 * again for every injection point instead of sharing one instance.
 */
package br.com.rz2.checklistfacil.tasks.domain.di

import android.content.Context

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskDataSource
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskDataSourceImpl
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskFileLocalDataSource
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskFileLocalDataSourceImpl
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskResponsibleLocalDataSource
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskResponsibleLocalDataSourceImpl
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao
import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSource
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSourceImpl
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.SyncTaskApi
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.TaskResponsibleApi
import br.com.rz2.checklistfacil.tasks.data.repository.TaskFileLocalRepositoryImpl
import br.com.rz2.checklistfacil.tasks.data.repository.TaskLocalRepositoryImpl
import br.com.rz2.checklistfacil.tasks.data.repository.TaskResponsibleRepositoryImpl
import br.com.rz2.checklistfacil.tasks.data.repository.TaskSyncRepositoryImpl
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskSyncRepository
import br.com.rz2.checklistfacil.tasks.domain.usecase.GetTaskFilesToSyncUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.SyncTasksUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskFormUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskListUseCase
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import network.ApiEndpoint
import network.RetrofitFactory

import location3.ContextStringProvider
import location3.ResourceProvider

@InstallIn(SingletonComponent::class)
@Module
object TaskSingletonModule {

    /**
     * Head of the local task chain: the DAO injected here becomes the TaskDataSource that
     * providesTaskRepository wraps next.
     */
    @Provides
    fun providesTaskDataSource(dao: TaskDao): TaskDataSource {
        return TaskDataSourceImpl(dao)
    }

    @Provides
    fun providesTaskRepository(dataSource: TaskDataSource): TaskLocalRepository {
        return TaskLocalRepositoryImpl(dataSource)
    }

    /**
     * Depends on the TaskFileLocalDataSource binding below; Dagger resolves providers by type, so
     * their order in this object does not matter.
     */
    @Provides
    fun providesTaskFileRepository(dataSource: TaskFileLocalDataSource): TaskFileRepository {
        return TaskFileLocalRepositoryImpl(dataSource)
    }

    @Provides
    fun providesTaskFileDataSource(dao: TaskFileDao): TaskFileLocalDataSource {
        return TaskFileLocalDataSourceImpl(dao)
    }

    @Provides
    fun providesTaskListUseCase(
        taskRepository: TaskLocalRepository
    ): TaskListUseCase {
        return TaskListUseCase(taskRepository)
    }

    @Provides
    fun providesValidateTaskUseCase(repository: TaskLocalRepository): ValidateTaskUseCase =
        ValidateTaskUseCase(repository)

    /**
     * Each repository arrives as a dagger.Lazy, so nothing is built until the use case calls
     * get(); the first get() creates the instance and later calls return that same one. This also
     * puts off building the network-backed responsible repository and its Retrofit service until
     * the form needs it.
     */
    @Provides
    fun provideTaskFormUseCase(
        taskRepository: Lazy<TaskLocalRepository>,
        fileRepository: Lazy<TaskFileRepository>,
        responsibleRepository: Lazy<TaskResponsibleRepository>,
    ): TaskFormUseCase = TaskFormUseCase(
        taskRepository = taskRepository,
        fileRepository = fileRepository,
        responsibleRepository = responsibleRepository,
    )

    @Provides
    fun providesGetTaskFilesToSync(repository: TaskFileRepository): GetTaskFilesToSyncUseCase {
        return GetTaskFilesToSyncUseCase(repository)
    }

    /**
     * Gives SyncTasksUseCase both the local task repository and the remote sync repository built
     * from SyncTaskApi below.
     */
    @Provides
    fun providesGetTaskToSync(
        repository: TaskLocalRepository,
        remoteRepository: TaskSyncRepository
    ): SyncTasksUseCase {
        return SyncTasksUseCase(repository, remoteRepository)
    }

    /**
     * Local half of the responsible-user data, consumed by providesTaskResponsibleRepository.
     */
    @Provides
    fun providesTaskResponsibleDataSource(dao: TaskResponsibleDao): TaskResponsibleLocalDataSource {
        return TaskResponsibleLocalDataSourceImpl(dao)
    }

    /**
     * ContextStringProvider is returned as the ResourceProvider implementation; it holds the Context Hilt
     * supplies from the singleton graph.
     */
    @Provides
    fun providesResourceProvider(context: Context): ResourceProvider {
        return ContextStringProvider(context)
    }

    /**
     * Joins the remote and local responsible data sources with the ResourceProvider above; the
     * remote side resolves down to provideApi at the end of this object.
     */
    @Provides
    fun providesTaskResponsibleRepository(
        remoteDataSource: TaskResponsibleRemoteDataSource,
        localDataSource: TaskResponsibleLocalDataSource,
        resourceProvider: ResourceProvider,
    ): TaskResponsibleRepository {
        return TaskResponsibleRepositoryImpl(remoteDataSource, localDataSource, resourceProvider)
    }

    @Provides
    fun providesTaskResponsibleRemoteDataSource(api: TaskResponsibleApi): TaskResponsibleRemoteDataSource {
        return TaskResponsibleRemoteDataSourceImpl(api)
    }

    @Provides
    fun providesSyncTaskRepository(
        api: SyncTaskApi,
    ): TaskSyncRepository {
        return TaskSyncRepositoryImpl(
            api = api,
        )
    }

    /**
     * Builds a Retrofit service on the APP endpoint; the cast throws ClassCastException if the
     * factory returns an object that does not implement SyncTaskApi. Because the provider is
     * unscoped, each injection asks the factory for a new service.
     */
    @Provides
    fun provideSyncTaskApi(
        defaultRetrofitFactory: RetrofitFactory,
    ): SyncTaskApi {
        return defaultRetrofitFactory.createServiceFor(
            ApiEndpoint.APP,
            SyncTaskApi::class.java
        ) as SyncTaskApi
    }

    /**
     * Same construction as provideSyncTaskApi, on the same APP endpoint, for the responsible-users
     * API.
     */
    @Provides
    fun provideApi(
        defaultRetrofitFactory: RetrofitFactory,
    ): TaskResponsibleApi {
        return defaultRetrofitFactory.createServiceFor(
            ApiEndpoint.APP,
            TaskResponsibleApi::class.java
        ) as TaskResponsibleApi
    }
}
