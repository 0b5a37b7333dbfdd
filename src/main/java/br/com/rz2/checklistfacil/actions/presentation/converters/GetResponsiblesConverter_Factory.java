/*
 * Supplies GetResponsiblesConverter objects from a lazily created, shared factory; every get()
 * constructs a fresh converter with no dependencies.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters;

import Ng.Factory;

public final class GetResponsiblesConverter_Factory implements Factory<GetResponsiblesConverter> {
  @Override
  public GetResponsiblesConverter get() {
    return newInstance();
  }

  public static GetResponsiblesConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static route that skips the factory object and still yields a new converter.
   */
  public static GetResponsiblesConverter newInstance() {
    return new GetResponsiblesConverter();
  }

  private static final class InstanceHolder {
    private static final GetResponsiblesConverter_Factory INSTANCE = new GetResponsiblesConverter_Factory();
  }
}
