/*
 * Dagger Factory for RecognizeImageApi. get takes a Retrofit from its provider and lets the module
 * call create on it. Each get returns a new API implementation.
 */
package presentationfiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.recognizeimage.RecognizeImageApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Creates the image recognition API on the picture screens' Retrofit.
 */
public final class PresentationFilesModule_ProvideRecognizeImageApiFactory implements Factory<RecognizeImageApi> {
  /**
   * Module whose provideRecognizeImageApi is called.
   */
  private final PresentationFilesModule module;

  /**
   * Queried once per get, so the API follows whatever Retrofit that provider builds.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PresentationFilesModule_ProvideRecognizeImageApiFactory(PresentationFilesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecognizeImageApi get() {
    // One Retrofit per call.
    return provideRecognizeImageApi(module, retrofitProvider.get());
  }

  public static PresentationFilesModule_ProvideRecognizeImageApiFactory create(PresentationFilesModule module, Provider<Retrofit> retrofitProvider) {
    return new PresentationFilesModule_ProvideRecognizeImageApiFactory(module, retrofitProvider);
  }

  public static RecognizeImageApi provideRecognizeImageApi(PresentationFilesModule instance, Retrofit retrofit) {
    // A null API from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRecognizeImageApi(retrofit));
  }
}
