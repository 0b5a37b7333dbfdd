package br.com.rz2.checklistfacil.actions.presentation.converters;

import Ng.Factory;

public final class GetFenvoVioCountConverter_Factory implements Factory<GetFenvoVioCountConverter> {
  /**
   * Each get() call constructs a fresh converter; nothing is cached between calls.
   */
  @Override
  public GetFenvoVioCountConverter get() {
    return newInstance();
  }

  /**
   * Returns the single shared factory from the holder, never a new one.
   */
  public static GetFenvoVioCountConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetFenvoVioCountConverter newInstance() {
    return new GetFenvoVioCountConverter();
  }

  /**
   * Lazy holder: the instance is created when create() first touches this class, once per class
   * loader.
   */
  private static final class InstanceHolder {
    private static final GetFenvoVioCountConverter_Factory INSTANCE = new GetFenvoVioCountConverter_Factory();
  }
}
