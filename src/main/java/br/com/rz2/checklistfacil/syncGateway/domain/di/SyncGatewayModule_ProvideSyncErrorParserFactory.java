/*
 * Supplies a SyncErrorParser for Dagger by calling the SyncGatewayModule's provideSyncErrorParser
 * method with an Android Context drawn from the held provider.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import br.com.rz2.checklistfacil.syncGateway.utils.SyncErrorParser;

import javax.inject.Provider;

public final class SyncGatewayModule_ProvideSyncErrorParserFactory implements Factory<SyncErrorParser> {
  private final SyncGatewayModule module;

  private final Provider<Context> contextProvider;

  public SyncGatewayModule_ProvideSyncErrorParserFactory(SyncGatewayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncErrorParser get() {
    // The Context is resolved on each call, and whether the parser is shared or fresh depends on
    // the module method and any scoping around this factory.
    return provideSyncErrorParser(module, contextProvider.get());
  }

  public static SyncGatewayModule_ProvideSyncErrorParserFactory create(SyncGatewayModule module,
      Provider<Context> contextProvider) {
    return new SyncGatewayModule_ProvideSyncErrorParserFactory(module, contextProvider);
  }

  public static SyncErrorParser provideSyncErrorParser(SyncGatewayModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null parser.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncErrorParser(context));
  }
}
