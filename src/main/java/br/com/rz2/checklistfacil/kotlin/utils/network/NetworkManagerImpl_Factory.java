/*
 * Builds NetworkManagerImpl objects with no arguments: create returns one shared factory kept in a
 * lazily initialized InstanceHolder, and each get call constructs a new NetworkManagerImpl.
 */
package br.com.rz2.checklistfacil.kotlin.utils.network;

import dagger.internal.Factory;

public final class NetworkManagerImpl_Factory implements Factory<NetworkManagerImpl> {
  @Override
  public NetworkManagerImpl get() {
    return newInstance();
  }

  public static NetworkManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkManagerImpl newInstance() {
    return new NetworkManagerImpl();
  }

  private static final class InstanceHolder {
    private static final NetworkManagerImpl_Factory INSTANCE = new NetworkManagerImpl_Factory();
  }
}
