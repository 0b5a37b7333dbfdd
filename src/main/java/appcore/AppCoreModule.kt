package appcore

import app.usecase.UseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers

/**
 * The configuration the app.usecase.UseCase subclasses take: their flows run on the IO dispatcher,
 * as FetchInAppUpdateVersionsUseCase builds its own.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppCoreModule {

    @Provides
    fun provideConfiguration(): UseCase.Configuration = UseCase.Configuration(Dispatchers.IO)
}
