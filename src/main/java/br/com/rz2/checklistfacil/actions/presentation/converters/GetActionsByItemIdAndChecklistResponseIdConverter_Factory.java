/*
 * Gives out GetActionsByItemIdAndChecklistResponseIdConverter objects. The factory is a lazily
 * made singleton, but the converters are not: both get() and newInstance() call the no-argument
 * constructor each time.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters;

import Ng.Factory;

public final class GetActionsByItemIdAndChecklistResponseIdConverter_Factory implements Factory<GetActionsByItemIdAndChecklistResponseIdConverter> {
  @Override
  public GetActionsByItemIdAndChecklistResponseIdConverter get() {
    return newInstance();
  }

  public static GetActionsByItemIdAndChecklistResponseIdConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetActionsByItemIdAndChecklistResponseIdConverter newInstance() {
    return new GetActionsByItemIdAndChecklistResponseIdConverter();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, which happens inside create().
   */
  private static final class InstanceHolder {
    private static final GetActionsByItemIdAndChecklistResponseIdConverter_Factory INSTANCE = new GetActionsByItemIdAndChecklistResponseIdConverter_Factory();
  }
}
