/*
 * Produces an ItemResponseRepository by handing an ItemResponseDataSource to the validation
 * module, which chooses the concrete repository. The data source comes from a provider at get()
 * time, and the result is returned after Dagger's null check. Its output type is what the
 * UpdateValidItemUseCase factory in this package takes a provider of.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSource;
import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository;

import javax.inject.Provider;

public final class ValidationModule_ProvidesItemResponseRepositoryFactory implements Factory<ItemResponseRepository> {
  private final ValidationModule module;

  /**
   * Nothing is fetched from this provider until get() runs.
   */
  private final Provider<ItemResponseDataSource> itemResponseDataSourceProvider;

  public ValidationModule_ProvidesItemResponseRepositoryFactory(ValidationModule module,
      Provider<ItemResponseDataSource> itemResponseDataSourceProvider) {
    this.module = module;
    this.itemResponseDataSourceProvider = itemResponseDataSourceProvider;
  }

  @Override
  public ItemResponseRepository get() {
    // The data source is obtained first, so the module always receives a fresh result from the
    // provider rather than a value captured at construction.
    return providesItemResponseRepository(module, itemResponseDataSourceProvider.get());
  }

  public static ValidationModule_ProvidesItemResponseRepositoryFactory create(
      ValidationModule module,
      Provider<ItemResponseDataSource> itemResponseDataSourceProvider) {
    return new ValidationModule_ProvidesItemResponseRepositoryFactory(module, itemResponseDataSourceProvider);
  }

  public static ItemResponseRepository providesItemResponseRepository(ValidationModule instance,
      ItemResponseDataSource itemResponseDataSource) {
    // The repository the module returns goes through Preconditions.checkNotNullFromProvides before callers receive it.
    return Preconditions.checkNotNullFromProvides(instance.providesItemResponseRepository(itemResponseDataSource));
  }
}
