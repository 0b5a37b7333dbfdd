/*
 * Dagger Factory for the AnswerSource binding. get takes a remote data source from its provider
 * and lets the module wrap it in RecognizeImageRepositoryImpl. A call here therefore drives the
 * whole chain, from client to repository.
 */
package presentationfiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.checklist.answers.AnswerSource;
import app.recognizeimage.RecognizeImageRemoteDataSource;

import javax.inject.Provider;

/**
 * Creates the image recognition repository on its remote data source.
 */
public final class PresentationFilesModule_ProvidesRecognizeImageRepositoryFactory implements Factory<AnswerSource> {
  /**
   * Module whose providesRecognizeImageRepository returns the repository.
   */
  private final PresentationFilesModule module;

  /**
   * Fetched on every get, so each repository owns its own data source.
   */
  private final Provider<RecognizeImageRemoteDataSource> remoteDataSourceProvider;

  public PresentationFilesModule_ProvidesRecognizeImageRepositoryFactory(PresentationFilesModule module, Provider<RecognizeImageRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AnswerSource get() {
    // One call builds a new repository on a new data source.
    return providesRecognizeImageRepository(module, remoteDataSourceProvider.get());
  }

  public static PresentationFilesModule_ProvidesRecognizeImageRepositoryFactory create(PresentationFilesModule module, Provider<RecognizeImageRemoteDataSource> remoteDataSourceProvider) {
    // Same arguments as the constructor.
    return new PresentationFilesModule_ProvidesRecognizeImageRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static AnswerSource providesRecognizeImageRepository(PresentationFilesModule instance, RecognizeImageRemoteDataSource remoteDataSource) {
    // A null from the module throws a NullPointerException here rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesRecognizeImageRepository(remoteDataSource));
  }
}
