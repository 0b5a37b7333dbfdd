/*
 * Wires the validation feature into Hilt's singleton component. It binds the local repositories,
 * the option-validation factory and the IO dispatcher. It also binds a chain that turns the Room
 * database's item-response DAO into a data source, then an ItemResponseRepository, then the two
 * validation use cases. ItemValidationFactory is assembled from the file, action-plan, signature
 * and action repositories plus the option factory. No provider carries a scope annotation, so
 * Dagger builds a fresh object for every injection even though the module sits in
 * SingletonComponent.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import android.content.Context

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSource
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSourceImpl
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao
import br.com.rz2.checklistfacil.kotlin.validation.data.repository.ItemResponseRepositoryImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemResponseOptionValidationFactory
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemResponseOptionValidationFactoryImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory
import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.UpdateValidItemUseCase
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.UpdateValidItemUseCaseImpl
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.ValidateItemUseCase
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.ValidateItemUseCaseImpl
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import br.com.rz2.checklistfacil.repository.room.AppRoomDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Installing in SingletonComponent makes these bindings visible to every child component and to
 * ValidationEntryPoint.
 */
@Module
@InstallIn(SingletonComponent::class)
class ValidationModule {

    // *******************************************************************************************
    // Injections
    // *******************************************************************************************

    @Provides
    fun provideItemResponseValidationFactory() : ItemResponseOptionValidationFactory {
        // Bound to the interface, so ItemValidationFactory depends only on
        // ItemResponseOptionValidationFactory and not on this implementation.
        return ItemResponseOptionValidationFactoryImpl()
    }

    // *******************************************************************************************
    // Repositories
    // *******************************************************************************************

    @Provides
    fun providesActionLocalRepository(
        @ApplicationContext context: Context
    ) : ActionLocalRepository {
        // Takes the application context rather than an Activity one, so the repository cannot keep
        // a finished screen alive.
        return ActionLocalRepository(context);
    }

    @Provides
    fun providesActionPlanResponseLocalRepository() : ActionPlanResponseLocalRepository {
        // Built with no arguments, and unscoped, so each injection site gets its own instance.
        return ActionPlanResponseLocalRepository();
    }

    @Provides
    fun providesDispatcher() : CoroutineDispatcher {
        // Any unqualified CoroutineDispatcher injected from this graph resolves to Dispatchers.IO,
        // the pool meant for blocking disk and database work. A second unqualified dispatcher
        // binding in the same component would fail as a duplicate.
        return Dispatchers.IO
    }

    @Provides
    fun providesItemLocalRepository() : ItemLocalRepository {
        return ItemLocalRepository();
    }

    @Provides
    fun providesItemOptionLocalRepository() : ItemOptionLocalRepository {
        return ItemOptionLocalRepository();
    }

    @Provides
    fun providesItemResponseDao(database: AppRoomDatabase): ItemResponseDao {
        // Bottom of the chain DAO, data source, repository, use case. The database instance comes
        // from the Hilt graph.
        return database.itemResponseDao()
    }

    @Provides
    fun providesItemResponseDataSource(
        itemResponseDao: ItemResponseDao
    ): ItemResponseDataSource {
        // Hides the DAO behind the ItemResponseDataSource interface, which
        // ItemResponseRepositoryImpl forwards every call to.
        return ItemResponseDataSourceImpl(itemResponseDao)
    }

    @Provides
    fun providesItemResponseFileLocalRepository() : ItemResponseFileLocalRepository {
        return ItemResponseFileLocalRepository();
    }

    @Provides
    fun providesItemResponseLocalRepository() : ItemResponseLocalRepository {
        return ItemResponseLocalRepository();
    }

    @Provides
    fun providesItemResponseOptionLocalRepository() : ItemResponseOptionLocalRepository {
        return ItemResponseOptionLocalRepository();
    }

    @Provides
    fun providesItemResponseRepository(
        itemResponseDataSource: ItemResponseDataSource
    ) : ItemResponseRepository {
        // Because this binding and the data source are unscoped, each use case below receives its
        // own repository and data source objects built over the same DAO source.
        return ItemResponseRepositoryImpl(itemResponseDataSource)
    }

    @Provides
    fun providesItemValidationFactory(
        itemResponseFileRepository: ItemResponseFileLocalRepository,
        actionPlanRepository: ActionPlanResponseLocalRepository,
        signatureRepository: SignResponseLocalRepository,
        actionRepository: ActionLocalRepository,
        itemResponseValidationFactory: ItemResponseOptionValidationFactory
    ) : ItemValidationFactory {
        // Arguments are positional and must follow the constructor's order: file, action plan,
        // signature and action repositories, then the option factory. Each has a distinct type, so
        // a swap fails at compile time.
        return ItemValidationFactory(
            itemResponseFileRepository,
            actionPlanRepository,
            signatureRepository,
            actionRepository,
            itemResponseValidationFactory
        )
    }

    @Provides
    fun providesItemValidationLocalRepository() : ItemValidationLocalRepository {
        return ItemValidationLocalRepository();
    }

    @Provides
    fun providesSignResponseLocalRepository() : SignResponseLocalRepository {
        // Consumed by providesItemValidationFactory as its signatureRepository argument.
        return SignResponseLocalRepository();
    }

    // *******************************************************************************************
    // UseCases
    // *******************************************************************************************

    @Provides
    fun providesUpdateValidItemUseCase(itemResponseRepository: ItemResponseRepository) : UpdateValidItemUseCase {
        // The named argument binds by parameter name, so reordering the constructor's parameters
        // does not break this call.
        return UpdateValidItemUseCaseImpl(
            itemResponseRepository = itemResponseRepository
        )
    }
    /**
     * Built from the same ItemResponseRepository binding as the update use case, but as a separate
     * unscoped instance.
     */
    @Provides
    fun providesValidateItemUseCase(itemResponseRepository: ItemResponseRepository) : ValidateItemUseCase {
        return ValidateItemUseCaseImpl(
            itemResponseRepository = itemResponseRepository
        )
    }
}
