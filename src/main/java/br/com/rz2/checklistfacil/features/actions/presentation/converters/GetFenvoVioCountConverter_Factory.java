package br.com.rz2.checklistfacil.features.actions.presentation.converters;

import dagger.internal.Factory;

/**
 * Stateless injection factory. get() returns a fresh GetFenvoVioCountConverter on every call,
 * so instances are never shared between consumers.
 */
public final class GetFenvoVioCountConverter_Factory implements Factory<GetFenvoVioCountConverter> {
  @Override
  public GetFenvoVioCountConverter get() {
    return newInstance();
  }

  public static GetFenvoVioCountConverter_Factory create() {
    // The singleton factory is lazily created through the holder class, which needs no
    // synchronization.
    return InstanceHolder.INSTANCE;
  }

  public static GetFenvoVioCountConverter newInstance() {
    return new GetFenvoVioCountConverter();
  }

  private static final class InstanceHolder {
    static final GetFenvoVioCountConverter_Factory INSTANCE = new GetFenvoVioCountConverter_Factory();
  }
}
