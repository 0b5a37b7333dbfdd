/*
 * Supplies the product registration repository to the dependency graph: get takes a remote source
 * from its provider and passes it, with the module, to the static provideAddProductRepository,
 * which calls the module method and rejects a null result. The constructor and create only store
 * their arguments, so nothing is built before get.
 */
package addproduct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.product.data.AddProductRepository;
import app.product.data.ProductRemoteDataSource;

import javax.inject.Provider;

/**
 * Builds the product registration repository on the remote source.
 */
public final class AddProductModule_ProvideAddProductRepositoryFactory implements Factory<AddProductRepository> {
  private final AddProductModule module;

  private final Provider<ProductRemoteDataSource> remoteSourceProvider;

  public AddProductModule_ProvideAddProductRepositoryFactory(AddProductModule module, Provider<ProductRemoteDataSource> remoteSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public AddProductRepository get() {
    // This factory caches nothing, so each get builds a new repository.
    return provideAddProductRepository(module, remoteSourceProvider.get());
  }

  public static AddProductModule_ProvideAddProductRepositoryFactory create(AddProductModule module, Provider<ProductRemoteDataSource> remoteSourceProvider) {
    return new AddProductModule_ProvideAddProductRepositoryFactory(module, remoteSourceProvider);
  }

  public static AddProductRepository provideAddProductRepository(AddProductModule instance, ProductRemoteDataSource remoteSource) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddProductRepository(remoteSource));
  }
}
