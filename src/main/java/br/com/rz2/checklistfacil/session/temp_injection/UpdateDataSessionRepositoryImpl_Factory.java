/*
 * Constructs UpdateDataSessionRepositoryImpl directly through its constructor, with a
 * LocalUpdateDataSessionDataSource pulled from the provider on each get(). Unlike the module-based
 * repository factory, no module method runs and no null check is applied to the result.
 */
package br.com.rz2.checklistfacil.session.temp_injection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDataSessionRepositoryImpl_Factory implements Factory<UpdateDataSessionRepositoryImpl> {
  private final Provider<LocalUpdateDataSessionDataSource> localUpdateDataSessionDataSourceProvider;

  public UpdateDataSessionRepositoryImpl_Factory(
      Provider<LocalUpdateDataSessionDataSource> localUpdateDataSessionDataSourceProvider) {
    this.localUpdateDataSessionDataSourceProvider = localUpdateDataSessionDataSourceProvider;
  }

  @Override
  public UpdateDataSessionRepositoryImpl get() {
    return newInstance(localUpdateDataSessionDataSourceProvider.get());
  }

  public static UpdateDataSessionRepositoryImpl_Factory create(
      Provider<LocalUpdateDataSessionDataSource> localUpdateDataSessionDataSourceProvider) {
    return new UpdateDataSessionRepositoryImpl_Factory(localUpdateDataSessionDataSourceProvider);
  }

  public static UpdateDataSessionRepositoryImpl newInstance(
      LocalUpdateDataSessionDataSource localUpdateDataSessionDataSource) {
    // Callers that already hold a data source can call newInstance without any provider.
    return new UpdateDataSessionRepositoryImpl(localUpdateDataSessionDataSource);
  }
}
