/*
 * Dagger factory for GetOnlyUsersResponsiblesConverter: one shared factory from create(), and a
 * new converter from every get() or newInstance() call.
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters;

import dagger.internal.Factory;

public final class GetOnlyUsersResponsiblesConverter_Factory implements Factory<GetOnlyUsersResponsiblesConverter> {
  @Override
  public GetOnlyUsersResponsiblesConverter get() {
    return newInstance();
  }

  public static GetOnlyUsersResponsiblesConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetOnlyUsersResponsiblesConverter newInstance() {
    return new GetOnlyUsersResponsiblesConverter();
  }

  /**
   * INSTANCE is created when this holder is first loaded, which happens on the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final GetOnlyUsersResponsiblesConverter_Factory INSTANCE = new GetOnlyUsersResponsiblesConverter_Factory();
  }
}
