package dispatchers

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The default (CPU-bound) dispatcher for the use cases that compute on their input rather than
 * wait on IO.
 */
@Module
@InstallIn(SingletonComponent::class)
object DispatchersModule {

    @Provides
    @JvmStatic
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
