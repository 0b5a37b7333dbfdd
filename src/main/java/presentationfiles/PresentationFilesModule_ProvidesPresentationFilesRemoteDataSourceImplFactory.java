/*
 * Dagger Factory for RecognizeImageRemoteDataSource. get takes an API from its provider and lets
 * the module wrap it in RecognizeImageRemoteDataSourceImpl. The result is typed as the interface,
 * not the implementation.
 */
package presentationfiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.recognizeimage.RecognizeImageApi;
import app.recognizeimage.RecognizeImageRemoteDataSource;

import javax.inject.Provider;

/**
 * Creates the image recognition remote data source on its API.
 */
public final class PresentationFilesModule_ProvidesPresentationFilesRemoteDataSourceImplFactory implements Factory<RecognizeImageRemoteDataSource> {
  /**
   * Module whose providesPresentationFilesRemoteDataSourceImpl creates the wrapper.
   */
  private final PresentationFilesModule module;

  /**
   * Each get asks it for an API, which in turn builds its own Retrofit.
   */
  private final Provider<RecognizeImageApi> recognizeImageApiProvider;

  public PresentationFilesModule_ProvidesPresentationFilesRemoteDataSourceImplFactory(PresentationFilesModule module, Provider<RecognizeImageApi> recognizeImageApiProvider) {
    this.module = module;
    this.recognizeImageApiProvider = recognizeImageApiProvider;
  }

  @Override
  public RecognizeImageRemoteDataSource get() {
    // Reads the API provider, then hands the API to the module.
    return providesPresentationFilesRemoteDataSourceImpl(module, recognizeImageApiProvider.get());
  }

  public static PresentationFilesModule_ProvidesPresentationFilesRemoteDataSourceImplFactory create(PresentationFilesModule module, Provider<RecognizeImageApi> recognizeImageApiProvider) {
    // Static counterpart to the constructor.
    return new PresentationFilesModule_ProvidesPresentationFilesRemoteDataSourceImplFactory(module, recognizeImageApiProvider);
  }

  public static RecognizeImageRemoteDataSource providesPresentationFilesRemoteDataSourceImpl(PresentationFilesModule instance, RecognizeImageApi recognizeImageApi) {
    // checkNotNullFromProvides stops a null data source from being injected and throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPresentationFilesRemoteDataSourceImpl(recognizeImageApi));
  }
}
