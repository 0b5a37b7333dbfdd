/*
 * Dagger Factory for the signing OkHttpClient. get asks the session and context providers for
 * values and hands them to the module. Each call therefore builds a separate client with its own
 * interceptor, while all of them read the token from whichever session the provider returns.
 */
package presentationfiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import app.session.SessionSettings;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Creates the picture screens' client, which signs each request with the session token.
 */
public final class PresentationFilesModule_ProvidePresentationFilesOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Holds the module whose providePresentationFilesOkHttpClient builds the client.
   */
  private final PresentationFilesModule module;

  /**
   * Its session is captured by the interceptor and read again on every request.
   */
  private final Provider<SessionSettings> sessionRepositoryProvider;

  /**
   * The context is passed into each TokenEncoder the interceptor creates.
   */
  private final Provider<Context> contextProvider;

  public PresentationFilesModule_ProvidePresentationFilesOkHttpClientFactory(PresentationFilesModule module, Provider<SessionSettings> sessionRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The session is fetched before the context, and both are fetched anew on every get.
    return providePresentationFilesOkHttpClient(module, sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static PresentationFilesModule_ProvidePresentationFilesOkHttpClientFactory create(PresentationFilesModule module, Provider<SessionSettings> sessionRepositoryProvider, Provider<Context> contextProvider) {
    // Same as the constructor.
    return new PresentationFilesModule_ProvidePresentationFilesOkHttpClientFactory(module, sessionRepositoryProvider, contextProvider);
  }

  public static OkHttpClient providePresentationFilesOkHttpClient(PresentationFilesModule instance, SessionSettings sessionRepository, Context context) {
    // Rejects a null client from the module with a NullPointerException instead of injecting it.
    return Preconditions.checkNotNullFromProvides(instance.providePresentationFilesOkHttpClient(sessionRepository, context));
  }
}
