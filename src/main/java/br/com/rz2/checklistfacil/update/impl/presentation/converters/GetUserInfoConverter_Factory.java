/*
 * Supplies GetUserInfoConverter objects through a factory that has no dependencies and is shared
 * as a single instance.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.converters;

import dagger.internal.Factory;

public final class GetUserInfoConverter_Factory implements Factory<GetUserInfoConverter> {
  @Override
  public GetUserInfoConverter get() {
    return newInstance();
  }

  public static GetUserInfoConverter_Factory create() {
    // The holder class is initialized on first use, so one factory is shared, yet get still builds
    // a new converter on each call.
    return InstanceHolder.INSTANCE;
  }

  public static GetUserInfoConverter newInstance() {
    return new GetUserInfoConverter();
  }

  private static final class InstanceHolder {
    private static final GetUserInfoConverter_Factory INSTANCE = new GetUserInfoConverter_Factory();
  }
}
