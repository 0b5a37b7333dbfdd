/*
 * Supplies a ContactResponseBL for Dagger by passing a Context from the held provider to the
 * module's providesContactResponseBL method.
 */
package br.com.rz2.checklistfacil.syncGateway.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL;

import javax.inject.Provider;

public final class SyncGatewayModule_ProvidesContactResponseBLFactory implements Factory<ContactResponseBL> {
  private final SyncGatewayModule module;

  private final Provider<Context> contextProvider;

  public SyncGatewayModule_ProvidesContactResponseBLFactory(SyncGatewayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactResponseBL get() {
    // Nothing is cached here: each call resolves the Context again and runs the module method, so
    // any reuse of the result would have to come from scoping outside this class.
    return providesContactResponseBL(module, contextProvider.get());
  }

  public static SyncGatewayModule_ProvidesContactResponseBLFactory create(SyncGatewayModule module,
      Provider<Context> contextProvider) {
    return new SyncGatewayModule_ProvidesContactResponseBLFactory(module, contextProvider);
  }

  public static ContactResponseBL providesContactResponseBL(SyncGatewayModule instance,
      Context context) {
    // A null result from the module method triggers a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesContactResponseBL(context));
  }
}
