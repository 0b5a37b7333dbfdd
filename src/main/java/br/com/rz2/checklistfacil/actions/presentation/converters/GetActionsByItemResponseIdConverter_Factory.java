/*
 * Produces GetActionsByItemResponseIdConverter objects through one shared factory; each get()
 * returns a new converter built with no arguments.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters;

import Ng.Factory;

public final class GetActionsByItemResponseIdConverter_Factory implements Factory<GetActionsByItemResponseIdConverter> {
  @Override
  public GetActionsByItemResponseIdConverter get() {
    return newInstance();
  }

  /**
   * Returns the same factory object on every call; the factory has no fields, so callers share no
   * state through it.
   */
  public static GetActionsByItemResponseIdConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetActionsByItemResponseIdConverter newInstance() {
    return new GetActionsByItemResponseIdConverter();
  }

  private static final class InstanceHolder {
    private static final GetActionsByItemResponseIdConverter_Factory INSTANCE = new GetActionsByItemResponseIdConverter_Factory();
  }
}
