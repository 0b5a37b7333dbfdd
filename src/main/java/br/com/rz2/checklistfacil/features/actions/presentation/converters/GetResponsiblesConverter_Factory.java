/*
 * Dagger factory that creates a new GetResponsiblesConverter per get() call and shares one factory
 * object through create().
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters;

import dagger.internal.Factory;

public final class GetResponsiblesConverter_Factory implements Factory<GetResponsiblesConverter> {
  @Override
  public GetResponsiblesConverter get() {
    return newInstance();
  }

  public static GetResponsiblesConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetResponsiblesConverter newInstance() {
    return new GetResponsiblesConverter();
  }

  /**
   * Lazy holder; the JVM runs this initializer once, on first use.
   */
  private static final class InstanceHolder {
    static final GetResponsiblesConverter_Factory INSTANCE = new GetResponsiblesConverter_Factory();
  }
}
