/*
 * Supplies GetOnlyUsersResponsiblesConverter instances: create() hands back one shared factory,
 * and get() forwards to newInstance(), which constructs a new converter each time.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters;

import Ng.Factory;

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
   * The JVM initializes this class, and with it INSTANCE, once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final GetOnlyUsersResponsiblesConverter_Factory INSTANCE = new GetOnlyUsersResponsiblesConverter_Factory();
  }
}
