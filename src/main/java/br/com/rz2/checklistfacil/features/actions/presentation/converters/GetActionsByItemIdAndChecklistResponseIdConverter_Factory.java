/*
 * Dagger factory for GetActionsByItemIdAndChecklistResponseIdConverter; create() hands out one
 * shared factory, and get() delegates to newInstance().
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters;

import dagger.internal.Factory;

public final class GetActionsByItemIdAndChecklistResponseIdConverter_Factory implements Factory<GetActionsByItemIdAndChecklistResponseIdConverter> {
  @Override
  public GetActionsByItemIdAndChecklistResponseIdConverter get() {
    return newInstance();
  }

  public static GetActionsByItemIdAndChecklistResponseIdConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is cached: each get() or newInstance() call constructs a separate converter.
   */
  public static GetActionsByItemIdAndChecklistResponseIdConverter newInstance() {
    return new GetActionsByItemIdAndChecklistResponseIdConverter();
  }

  /**
   * The holder defers building the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    static final GetActionsByItemIdAndChecklistResponseIdConverter_Factory INSTANCE = new GetActionsByItemIdAndChecklistResponseIdConverter_Factory();
  }
}
