package addproduct

import app.product.data.AddProductRepository
import app.product.data.ProductCustomFieldsUpdater
import app.product.data.ProductRemoteDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The product registration repository: the remote source comes from the graph, the local custom
 * field updater needs nothing.
 */
@Module
@InstallIn(SingletonComponent::class)
class AddProductModule {

    @Provides
    @Singleton
    fun provideAddProductRepository(remoteSource: ProductRemoteDataSource): AddProductRepository =
        AddProductRepository(remoteSource, ProductCustomFieldsUpdater())
}
