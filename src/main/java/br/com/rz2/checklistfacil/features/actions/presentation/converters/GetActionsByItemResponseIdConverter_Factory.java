/*
 * Dagger factory whose create() returns a single shared instance and whose get() builds a fresh
 * GetActionsByItemResponseIdConverter each time through newInstance().
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters;

import dagger.internal.Factory;

public final class GetActionsByItemResponseIdConverter_Factory implements Factory<GetActionsByItemResponseIdConverter> {
  @Override
  public GetActionsByItemResponseIdConverter get() {
    return newInstance();
  }

  public static GetActionsByItemResponseIdConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetActionsByItemResponseIdConverter newInstance() {
    return new GetActionsByItemResponseIdConverter();
  }

  /**
   * Class initialization of this holder happens once and lazily, making INSTANCE a singleton.
   */
  private static final class InstanceHolder {
    static final GetActionsByItemResponseIdConverter_Factory INSTANCE = new GetActionsByItemResponseIdConverter_Factory();
  }
}
