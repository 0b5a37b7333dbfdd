/*
 * Exposes KeyModule's constant true as a Factory<Boolean>, and create returns one shared factory
 * instance.
 */
package br.com.rz2.checklistfacil.syncGateway.presentation;

import dagger.internal.Factory;

public final class SyncPayloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SyncPayloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SyncPayloadViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only when create first runs, so the single instance is built
     * lazily, and JVM class loading makes its initialization thread-safe.
     */
    private static final SyncPayloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncPayloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
